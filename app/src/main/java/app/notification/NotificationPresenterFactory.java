package app.notification;

import app.di3.AuthUseCase;
import app.di3.NotificationUseCase;

import app.crash.CrashReporter;
import app.dialog.DialogView;
import app.navigation.Navigator;
import gb.b_2;
import hc.a_2;

/**
 * Builds NotificationSettingsPresenter2, not the plain presenter. Every get() pulls fresh values
 * from all five providers and creates a new presenter.
 */
public final class NotificationPresenterFactory implements b_2<NotificationSettingsPresenter2> {
  private final a_2<Navigator> profileProvider;
  private final a_2<AuthUseCase> scheduleProvider;
  private final a_2<DialogView> dialogProvider;
  private final a_2<CrashReporter> settingsProvider;
  private final a_2<NotificationUseCase> notificationProvider;

  public NotificationPresenterFactory(a_2<Navigator> profileProvider, a_2<AuthUseCase> scheduleProvider, a_2<DialogView> dialogProvider, a_2<CrashReporter> settingsProvider, a_2<NotificationUseCase> notificationProvider) {
    this.profileProvider = profileProvider;
    this.scheduleProvider = scheduleProvider;
    this.dialogProvider = dialogProvider;
    this.settingsProvider = settingsProvider;
    this.notificationProvider = notificationProvider;
  }

  public static NotificationPresenterFactory create(a_2<Navigator> profileProvider, a_2<AuthUseCase> scheduleProvider, a_2<DialogView> dialogProvider, a_2<CrashReporter> settingsProvider, a_2<NotificationUseCase> notificationProvider) {
    return new NotificationPresenterFactory(profileProvider, scheduleProvider, dialogProvider, settingsProvider, notificationProvider);
  }

  /**
   * Parameter order is fixed by the Presenter2 constructor. When reordering, match providers by
   * their generic type, not by field name.
   */
  public static NotificationSettingsPresenter2 newInstance(Navigator navigator, AuthUseCase authUseCase, DialogView dialogView, CrashReporter crashReporter, NotificationUseCase notificationUseCase) {
    return new NotificationSettingsPresenter2(navigator, authUseCase, dialogView, crashReporter, notificationUseCase);
  }

  @Override
  public NotificationSettingsPresenter2 get() {
    return newInstance(profileProvider.get(), scheduleProvider.get(), dialogProvider.get(), settingsProvider.get(), notificationProvider.get());
  }
}
