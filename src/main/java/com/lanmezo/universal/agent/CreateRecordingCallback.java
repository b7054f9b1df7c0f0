/*
 * Answer of the creation of a call recording on the server.
 */
package com.lanmezo.universal.agent;

/**
 * Success carries the created Recording and Error carries the Throwable, each through its own
 * method.
 */
public interface CreateRecordingCallback {

  void onCreateRecordingSuccess(Success success);

  void onCreateRecordingError(Error error);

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
