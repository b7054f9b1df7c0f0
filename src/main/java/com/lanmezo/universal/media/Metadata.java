/*
 * What is known of a picture saved during a call: where it comes from, the call, case report and
 * use case, where it is stored (on the device, on the server or both), its place and time, and
 * for high-resolution pictures the batch, group and number that the agent assigns. Kept as JSON
 * next to the picture.
 */
package com.lanmezo.universal.media;

import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.model.Moshi;
import com.lanmezo.universal.model.Session;
import com.squareup.moshi.Json;

import net.midanex.sdk.Call;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class Metadata {

  public enum Origin {
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "photo") PHOTO,
    @Json(name = "picture") PICTURE,
    @Json(name = "video") VIDEO,
    @Json(name = "url") URL,
    @Json(name = "camera") CAMERA,
    @Json(name = "uhd") UHD
  }

  public enum Storage {
    @Json(name = "local") LOCAL,
    @Json(name = "server") SERVER,
    @Json(name = "both") BOTH
  }

  public enum Extension {
    @Json(name = "jpg") JPG,
    @Json(name = "png") PNG
  }

  @Json(name = "filename") String filename;
  /**
   * These defaults hold for any instance that create has not filled in.
   */
  @Json(name = "extension") Extension extension = Extension.JPG;
  @Json(name = "origin") Origin origin = Origin.UNKNOWN;
  @Json(name = "storage") Storage storage = Storage.LOCAL;
  @Json(name = "case_report_id") String caseReportId;
  @Json(name = "reference") String reference;
  @Json(name = "environment") String environment;
  /**
   * Both stay 0 when create gets no use case or no call.
   */
  @Json(name = "usecase") int usecase;
  @Json(name = "call_id") int callId;
  @Json(name = "picture_id") String pictureId;
  @Json(name = "batch_id") String batchId;
  @Json(name = "local_group") String localGroup;
  @Json(name = "cloud_group") String cloudGroup;
  @Json(name = "number") int number;
  @Json(name = "latitude") double latitude;
  @Json(name = "longitude") double longitude;
  @Json(name = "date") String date;
  /** Where the picture is exported, relative to the shared pictures; null for the default place. */
  @Json(name = "path_name") public String pathName;

  /**
   * A null save choice, LOCAL or any other value gives LOCAL.
   */
  static Storage storageOf(Usecase.SavePicture savePicture) {
    if (savePicture == null) return Storage.LOCAL;
    switch (savePicture) {
      case SERVER: return Storage.SERVER;
      case BOTH: return Storage.BOTH;
      case LOCAL:
      default: return Storage.LOCAL;
    }
  }

  public static Metadata create(Call call, Session session, String caseReportId, Origin origin, Usecase usecase,
                                Usecase.SavePicture savePicture, double latitude, double longitude) {
    Metadata metadata = new Metadata();
    // A time stamp to the second, an underscore and the first eight characters of a random UUID,
    // so two pictures taken in the same second still get different names.
    metadata.filename = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_" + UUID.randomUUID().toString().substring(0, 8);
    metadata.origin = origin;
    metadata.storage = storageOf(savePicture);
    metadata.caseReportId = caseReportId;
    // Without a session, reference and environment stay null.
    metadata.reference = session != null ? session.config.hash() : null;
    metadata.environment = session != null ? session.environment().name().toLowerCase(Locale.US) : null;
    metadata.usecase = usecase != null ? usecase.idInt() : 0;
    metadata.callId = call != null ? call.id() : 0;
    // The local group defaults to the case report id; createUhd replaces it with the batch id.
    metadata.localGroup = caseReportId;
    metadata.latitude = latitude;
    metadata.longitude = longitude;
    // The date holds a numeric zone offset, such as +0100, and comes from a second new Date, so
    // its seconds can differ from those in the filename.
    metadata.date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
    return metadata;
  }

  /** A high-resolution picture: its file is named after its picture id, in batch batchId. */
  public static Metadata createUhd(Call call, String pictureId, Session session, String caseReportId, Origin origin, Usecase usecase,
                                   Usecase.SavePicture savePicture, String environment, String batchId, double latitude, double longitude) {
    // Everything is built by create first; only the fields below are then overridden.
    Metadata metadata = create(call, session, caseReportId, origin, usecase, savePicture, latitude, longitude);
    // MediaStorage names the picture and its JSON file after filename, so a high-resolution
    // picture's files carry its picture id.
    metadata.filename = pictureId;
    metadata.pictureId = pictureId;
    // The environment passed in replaces the one create read from the session, even when it is
    // null.
    metadata.environment = environment;
    metadata.batchId = batchId;
    metadata.localGroup = batchId;
    return metadata;
  }

  public static Metadata fromJson(String json) {
    return Moshi.fromJson(Metadata.class, json);
  }

  public String toJson() {
    return Moshi.toJson(Metadata.class, this);
  }

  public String filename() { return filename; }
  public Extension extension() { return extension; }
  public Origin origin() { return origin; }
  public Storage storage() { return storage; }
  public String caseReportId() { return caseReportId; }
  public String reference() { return reference; }
  public String environment() { return environment; }
  public String localGroup() { return localGroup; }
  public String cloudGroup() { return cloudGroup; }
  public int number() { return number; }
  public String pictureId() { return pictureId; }
  public double latitude() { return latitude; }
  public double longitude() { return longitude; }

  /**
   * These setters change only the object in memory; the stored JSON changes only after the
   * metadata is written again, for example by SaveMetadataListTask.
   */
  public void setCloudGroup(String cloudGroup) { this.cloudGroup = cloudGroup; }
  public void setNumber(int number) { this.number = number; }
}
