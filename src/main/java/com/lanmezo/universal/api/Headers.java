/*
 * Values of the REST authorization headers: a bearer token (hosts) or a token reference (guests and
 * attendees, the hash of their session). Retrofit writes a header value with toString.
 */
package com.lanmezo.universal.api;

public final class Headers {

  private Headers() {}

  public abstract static class Authorization {
    private final String value;

    Authorization(String value) {
      this.value = value;
    }

    public String value() {
      return value;
    }

    public static final class Bearer extends Authorization {
      private Bearer(String token) {
        super(token);
      }

      public static Bearer with(String token) {
        return new Bearer(token);
      }

      @Override
      public String toString() {
        return "Bearer " + value();
      }
    }

    public static final class TokenReference extends Authorization {
      private TokenReference(String reference) {
        super(reference);
      }

      public static TokenReference with(String reference) {
        return new TokenReference(reference);
      }

      @Override
      public String toString() {
        return "Token " + value();
      }
    }
  }
}
