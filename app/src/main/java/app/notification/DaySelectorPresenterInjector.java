package app.notification;

public final class DaySelectorPresenterInjector {
  /**
   * Assigns the field directly, so presenter must stay visible within the package. A null
   * presenter is stored without a check.
   */
  public static void setPresenter(NotificationSettingsFragment instance, NotificationSettingsPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
