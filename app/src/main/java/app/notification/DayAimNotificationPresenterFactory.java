/*
 * Creates DayAimNotificationPresenter instances for dependency injection. The constructor or
 * create stores five providers. get asks each provider for a value and hands the values to
 * newInstance, which calls the presenter constructor.
 */
package app.notification;

import app.di3.AuthUseCase;
import app.di3.NotificationUseCase;

import app.crash.CrashReporter;
import app.dialog.DialogView;
import app.navigation.Navigator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds DayAimNotificationPresenter. Every get() pulls fresh values
 * from all five providers and creates a new presenter.
 */
public final class DayAimNotificationPresenterFactory implements Factory<DayAimNotificationPresenter> {
  /**
   * These five providers are kept for the factory's life and read only in get().
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AuthUseCase> authUseCaseProvider;
  private final Provider<DialogView> dialogViewProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  /**
   * Stores the providers without calling them; nothing is fetched until get().
   */
  public DayAimNotificationPresenterFactory(Provider<Navigator> navigatorProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<CrashReporter> crashReporterProvider, Provider<NotificationUseCase> notificationUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.dialogViewProvider = dialogViewProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
  }

  /**
   * Same as calling the constructor with these five providers.
   */
  public static DayAimNotificationPresenterFactory create(Provider<Navigator> navigatorProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<CrashReporter> crashReporterProvider, Provider<NotificationUseCase> notificationUseCaseProvider) {
    return new DayAimNotificationPresenterFactory(navigatorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider, notificationUseCaseProvider);
  }

  /**
   * Parameter order is fixed by the presenter constructor.
   */
  public static DayAimNotificationPresenter newInstance(Navigator navigator, AuthUseCase authUseCase, DialogView dialogView, CrashReporter crashReporter, NotificationUseCase notificationUseCase) {
    // Usable with ready values, bypassing the providers; get() also ends here.
    return new DayAimNotificationPresenter(navigator, authUseCase, dialogView, crashReporter, notificationUseCase);
  }

  @Override
  public DayAimNotificationPresenter get() {
    // Providers are called in parameter order, from navigator through notification use case; if
    // one throws, no presenter is built.
    return newInstance(navigatorProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get(), notificationUseCaseProvider.get());
  }
}
