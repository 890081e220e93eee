package app.notification;

import app.di3.AuthUseCase;
import app.di3.NotificationUseCase;

import app.crash.CrashReporter;
import app.dialog.DialogView;
import app.navigation.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds NotificationSettingsPresenter, not the Presenter2 variant. Every get() pulls fresh values
 * from all five providers and creates a new presenter.
 */
public final class NotificationDispatcherFactory implements Factory<NotificationSettingsPresenter> {
  private final Provider<Navigator> profileProvider;
  private final Provider<AuthUseCase> scheduleProvider;
  private final Provider<DialogView> dialogProvider;
  private final Provider<CrashReporter> settingsProvider;
  private final Provider<NotificationUseCase> notificationProvider;

  public NotificationDispatcherFactory(Provider<Navigator> profileProvider, Provider<AuthUseCase> scheduleProvider, Provider<DialogView> dialogProvider, Provider<CrashReporter> settingsProvider, Provider<NotificationUseCase> notificationProvider) {
    this.profileProvider = profileProvider;
    this.scheduleProvider = scheduleProvider;
    this.dialogProvider = dialogProvider;
    this.settingsProvider = settingsProvider;
    this.notificationProvider = notificationProvider;
  }

  public static NotificationDispatcherFactory create(Provider<Navigator> profileProvider, Provider<AuthUseCase> scheduleProvider, Provider<DialogView> dialogProvider, Provider<CrashReporter> settingsProvider, Provider<NotificationUseCase> notificationProvider) {
    return new NotificationDispatcherFactory(profileProvider, scheduleProvider, dialogProvider, settingsProvider, notificationProvider);
  }

  /**
   * Parameter order is fixed by the presenter constructor. When reordering, match providers by
   * their generic type, not by field name.
   */
  public static NotificationSettingsPresenter newInstance(Navigator navigator, AuthUseCase authUseCase, DialogView dialogView, CrashReporter crashReporter, NotificationUseCase notificationUseCase) {
    return new NotificationSettingsPresenter(navigator, authUseCase, dialogView, crashReporter, notificationUseCase);
  }

  @Override
  public NotificationSettingsPresenter get() {
    return newInstance(profileProvider.get(), scheduleProvider.get(), dialogProvider.get(), settingsProvider.get(), notificationProvider.get());
  }
}
