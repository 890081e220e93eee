/*
 * Holds one static helper that the presenter binder calls to store a presenter into
 * WorkoutNotificationFragment's presenter field.
 */
package app.notification;

public final class WorkoutNotificationPresenterInjector {
  /**
   * Writes the field directly, so presenter must stay visible within the package. A null presenter
   * is stored without a check.
   */
  public static void setPresenter(WorkoutNotificationFragment instance, WorkoutNotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
