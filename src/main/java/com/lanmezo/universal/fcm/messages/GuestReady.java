/*
 * The push an agent receives when a guest is ready for a call: the case report, the guest's uid
 * and the engine token of the call.
 */
package com.lanmezo.universal.fcm.messages;

import android.os.Parcel;
import android.os.Parcelable;

public class GuestReady implements Parcelable {
  private final String caseReportId;
  private final String guestUid;
  private final String rtccToken;

  public GuestReady(String caseReportId, String guestUid, String rtccToken) {
    this.caseReportId = caseReportId;
    this.guestUid = guestUid;
    this.rtccToken = rtccToken;
  }

  protected GuestReady(Parcel in) {
    this(in.readString(), in.readString(), in.readString());
  }

  /** True when other announces the same guest of the same case report. */
  public boolean correspondsTo(GuestReady other) {
    return other != null && android.text.TextUtils.equals(caseReportId, other.caseReportId) && android.text.TextUtils.equals(guestUid, other.guestUid);
  }

  public String caseReportId() { return caseReportId; }
  public String guestUid() { return guestUid; }
  public String rtccToken() { return rtccToken; }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(caseReportId);
    dest.writeString(guestUid);
    dest.writeString(rtccToken);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<GuestReady> CREATOR = new Creator<GuestReady>() {
    @Override
    public GuestReady createFromParcel(Parcel in) {
      return new GuestReady(in);
    }

    @Override
    public GuestReady[] newArray(int size) {
      return new GuestReady[size];
    }
  };
}
