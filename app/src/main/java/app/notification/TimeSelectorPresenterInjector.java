package app.notification;

public final class TimeSelectorPresenterInjector {
  /**
   * Writes the field directly, so presenter must stay visible within the package. A null presenter
   * is stored without a check.
   */
  public static void setPresenter(NotificationSettingsFragment2 instance, NotificationSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
