/*
 * The forms that user input must have: a uid, a hash.
 */
package net.midanex.sdk.util;

import java.util.regex.Pattern;

public enum Input {
  UID("^[A-Za-z0-9_.@+\\-]{1,128}$"),
  HASH("^[A-Za-z0-9_\\-]{1,256}$");

  private final Pattern pattern;

  Input(String regex) {
    this.pattern = Pattern.compile(regex);
  }

  public boolean isValid(String value) {
    return value != null && pattern.matcher(value).matches();
  }

  @Override
  public String toString() {
    return pattern.pattern();
  }
}
