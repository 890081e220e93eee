/*
 * Writes a presenter into DayAimNotificationFragment's presenter field from outside the fragment;
 * DayAimNotificationPresenterBinder.bind calls it.
 */
package app.notification;

public final class DayAimNotificationPresenterInjector {
  /**
   * Assigns the field directly, so presenter must stay visible within the package. A null
   * presenter is stored without a check.
   */
  public static void setPresenter(DayAimNotificationFragment instance, DayAimNotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
