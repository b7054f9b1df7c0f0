/*
 * Uploads the pictures saved during calls that the use case keeps on the server, then removes
 * them from the device unless they are also kept locally. setupAlarm starts it shortly.
 */
package com.lanmezo.universal.media;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.api.Headers;
import com.lanmezo.universal.internal.layout.CallUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Service that uploads saved call pictures on its own worker thread and then stops itself;
 * setupAlarm is the way it gets started.
 */
public class UploaderService extends Service {

  /**
   * Delay before the alarm fires: 1000 ms, counted on the elapsed-realtime clock.
   */
  private static final long DELAY_MILLIS = 1000;

  /** Starts the upload in a moment. */
  public static void setupAlarm(Context context) {
    AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call, so
    // AlarmManager.set replaces an alarm still pending instead of adding a second one.
    PendingIntent intent = PendingIntent.getService(context, 0, new Intent(context, UploaderService.class),
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    // ELAPSED_REALTIME does not wake a sleeping device, so the start may come later than now plus
    // 1000 ms.
    if (alarms != null) alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + DELAY_MILLIS, intent);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Started only, never bound.
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, final int startId) {
    // onStartCommand runs on the main thread, so the blocking network calls of uploadAll are moved
    // to a worker thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        uploadAll();
        // stopSelf(startId) stops the service only if no newer start arrived meanwhile, so a start
        // during an upload keeps it alive for its own run.
        stopSelf(startId);
      }
    }, "UploaderService").start();
    // If the process is killed, the service is not recreated; the next setupAlarm starts it again.
    return START_NOT_STICKY;
  }

  void uploadAll() {
    // listFiles gives null when the directory is missing or unreadable.
    File[] files = MediaStorage.directory(this).listFiles();
    if (files == null) return;
    for (File file : files) {
      // Each picture is described by a .json metadata file beside it, and only those files drive
      // an upload.
      if (!file.getName().endsWith(".json")) continue;
      Metadata metadata = Metadata.fromJson(CallUtils.readFileText(file));
      // Unreadable metadata and LOCAL-only pictures are skipped and left on the device.
      if (metadata == null || metadata.storage() == Metadata.Storage.LOCAL) continue;
      // The picture shares the metadata's base name, e.g. filename "a" with PNG gives "a.png" and
      // any other extension gives "a.jpg".
      File picture = new File(file.getParentFile(), metadata.filename() + (metadata.extension() == Metadata.Extension.PNG ? ".png" : ".jpg"));
      if (!picture.exists()) continue;
      try {
        // One multipart request per picture: the metadata as a JSON part and the image as part
        // "picture", authorized by the stored reference and run synchronously on this thread.
        Response<Void> response = Apis.get(UploaderApi.class, Environment.with(metadata.environment()))
            .upload(Headers.Authorization.TokenReference.with(metadata.reference()), metadata.caseReportId(),
                RequestBody.create(metadata.toJson(), MediaType.parse("application/json")),
                MultipartBody.Part.createFormData("picture", picture.getName(), RequestBody.create(picture, MediaType.parse("image/*"))))
            .execute();
        // Both files are deleted only on a successful response with SERVER storage; other storages
        // keep them, and a failed response keeps them for the next run.
        if (response.isSuccessful() && metadata.storage() == Metadata.Storage.SERVER) {
          picture.delete();
          file.delete();
        }
      } catch (IOException | RuntimeException e) {
        // A failure is logged and the loop goes on with the next file.
        Universal.logger().w("Upload of %s failed: %s", picture.getName(), e);
      }
    }
  }
}
