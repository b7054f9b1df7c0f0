/*
 * Posted by the bus when a receiver threw while handling an event.
 */
package net.midanex.sdk.event.util;

import java.lang.reflect.Method;

/**
 * Bundles what the bus knows about a failed delivery: the Throwable, the event being handled, the
 * reflected handler Method and the object that Method was invoked on.
 */
public final class ExceptionEvent<T> {
  private final Throwable exception;
  private final T event;
  private final Method method;
  private final Object receiver;

  public ExceptionEvent(Throwable exception, T event, Method method, Object receiver) {
    this.exception = exception;
    this.event = event;
    this.method = method;
    this.receiver = receiver;
  }

  public Throwable exception() { return exception; }
  public T event() { return event; }
  public Method method() { return method; }
  public Object receiver() { return receiver; }

  @Override
  public String toString() {
    // The text shows only the throwable and the method; the event and the receiver are left out.
    return "ExceptionEvent{" + exception + " in " + method + '}';
  }
}
