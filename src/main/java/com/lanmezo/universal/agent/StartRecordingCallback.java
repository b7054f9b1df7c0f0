/*
 * Answer of the start of a call recording.
 */
package com.lanmezo.universal.agent;

/**
 * Success carries the Recording whose start was reported and Error carries the Throwable of the
 * failure.
 */
public interface StartRecordingCallback {

  void onStartRecordingSuccess(Success success);

  void onStartRecordingError(Error error);

  /**
   * Holds the Recording as passed, without checking it for null.
   */
  final class Success {
    private final Recording recording;

    public Success(Recording recording) {
      this.recording = recording;
    }

    public Recording recording() {
      return recording;
    }
  }

  /**
   * Only wraps the cause; no message or code is added.
   */
  final class Error {
    private final Throwable cause;

    public Error(Throwable cause) {
      this.cause = cause;
    }

    public Throwable cause() {
      return cause;
    }
  }
}
