/*
 * Something the agent proposes to the guest during the call (an offer, a form, a link), sent out
 * of band as JSON: its id, state (created or deleted), title, text and link.
 */
package com.lanmezo.universal.internal.proposition;

import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.model.Moshi;
import com.squareup.moshi.Json;

public class Proposition {

  public enum State {
    @Json(name = "created") CREATED,
    @Json(name = "deleted") DELETED
  }

  @Json(name = "id") String id;
  @Json(name = "state") State state;
  @Json(name = "title") String title;
  @Json(name = "message") String message;
  @Json(name = "url") String url;
  @Json(name = "usecase") Integer usecase;

  /** The proposition of json, or null when it is not one or belongs to another use case. */
  public static Proposition fromJson(String json, Usecase usecase) {
    Proposition proposition = Moshi.fromJson(Proposition.class, json);
    if (proposition == null || proposition.id == null || proposition.state == null) return null;
    if (proposition.usecase != null && usecase != null && proposition.usecase != usecase.idInt()) return null;
    return proposition;
  }

  public String id() { return id; }
  public State state() { return state; }
  public String title() { return title; }
  public String message() { return message; }
  public String url() { return url; }

  public boolean is(State state) {
    return this.state == state;
  }
}
