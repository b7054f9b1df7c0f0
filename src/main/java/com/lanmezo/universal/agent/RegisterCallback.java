/*
 * Answer of an agent registration.
 */
package com.lanmezo.universal.agent;

/**
 * Success carries the registered Agent and Error carries the failure's Throwable.
 */
public interface RegisterCallback {

  void onRegisterSuccess(Success success);

  void onRegisterError(Error error);

  final class Success {
    private final Agent agent;

    public Success(Agent agent) {
      this.agent = agent;
    }

    public Agent agent() {
      return agent;
    }
  }

  /**
   * Wraps only the cause of a failed registration; the cause may be any Throwable.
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
