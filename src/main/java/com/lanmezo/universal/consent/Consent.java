/*
 * The consent that a service asks its guests for before a call: the texts of the dialog and the
 * guest's answer. accept and refuse record the answer and post a ConsentResultEvent.
 */
package com.lanmezo.universal.consent;

import com.squareup.moshi.Json;

import net.midanex.sdk.Rtcc;

public class Consent {

  public enum Status {
    PENDING,
    ACCEPTED,
    REFUSED
  }

  @Json(name = "id") int id;
  @Json(name = "title") String title;
  @Json(name = "message") String message;
  @Json(name = "terms_url") String termsUrl;
  @Json(name = "terms_label") String termsLabel;
  @Json(name = "positive_button") String positiveButton;
  @Json(name = "negative_button") String negativeButton;
  private transient volatile Status status = Status.PENDING;

  public int id() { return id; }
  public String title() { return title; }
  public String message() { return message; }
  public String termsUrl() { return termsUrl; }
  public String termsLabel() { return termsLabel; }
  public String positiveButton() { return positiveButton; }
  public String negativeButton() { return negativeButton; }

  public Status status() {
    return status != null ? status : Status.PENDING;
  }

  public boolean isPending() { return status() == Status.PENDING; }
  public boolean isAccepted() { return status() == Status.ACCEPTED; }

  public void accept() {
    answer(Status.ACCEPTED);
  }

  public void refuse() {
    answer(Status.REFUSED);
  }

  private void answer(Status status) {
    this.status = status;
    Rtcc.instance().bus().post(new ConsentResultEvent(this));
  }

  @Override
  public String toString() {
    return "Consent{id=" + id + ", status=" + status() + '}';
  }
}
