/*
 * Date formats of the in-call protocol.
 */
package com.lanmezo.universal.internal.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormats {

  private DateFormats() {}

  /** ISO 8601 in UTC, for example 2021-06-14T09:32:04Z. */
  public static final DateFormat dateTimeFormat = utc(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US));

  private static DateFormat utc(DateFormat format) {
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format;
  }
}
