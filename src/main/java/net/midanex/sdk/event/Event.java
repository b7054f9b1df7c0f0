/*
 * Marks a public one-argument method as a receiver of the bus events of its parameter's class;
 * thread tells where EventBus runs it.
 */
package net.midanex.sdk.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Event {

  Thread thread() default Thread.MAIN;

  enum Thread {
    MAIN,
    BACKGROUND
  }
}
