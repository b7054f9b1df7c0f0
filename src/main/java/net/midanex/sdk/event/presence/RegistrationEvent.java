/*
 * Posted when the engine registers or unregisters the user.
 */
package net.midanex.sdk.event.presence;

import net.midanex.sdk.User;

/**
 * Both fields are final and set only by the constructor, which checks neither argument, so user()
 * and status() return null if null was passed in.
 */
public final class RegistrationEvent {
  private final User user;
  private final User.Status status;

  public RegistrationEvent(User user, User.Status status) {
    this.user = user;
    this.status = status;
  }

  public User user() { return user; }
  public User.Status status() { return status; }

  @Override
  public String toString() {
    return "RegistrationEvent{" + "user=" + user + ", " + "status=" + status + '}';
  }
}
