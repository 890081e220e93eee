package app.notification;

import u0.f_2;
import u0.j_2;

import w0.a_2;

public class NotificationPresenterModule extends j_2 {

  public NotificationPresenterModule() {
    super();
  }

  /**
   * Returns a new NotificationViewBroadcaster on every call, so no instance is shared from here.
   */
  @Override
  public a_2<?> a() {
    return new NotificationViewBroadcaster();
  }
}
