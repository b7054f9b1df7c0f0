/*
 * Builds the exceptions that the SDK throws for wrong arguments.
 */
package net.midanex.sdk.internal;

public final class RtccExceptions {

  private RtccExceptions() {}

  public static NullPointerException newNullPointerException(String message) {
    return new NullPointerException(message);
  }

  public static IllegalArgumentException newIllegalArgumentException(String message) {
    return new IllegalArgumentException(message);
  }
}
