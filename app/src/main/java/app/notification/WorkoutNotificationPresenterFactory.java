/*
 * Creates WorkoutNotificationPresenter instances as a dagger.internal Factory. The component
 * supplies five Providers through create. get resolves each one and passes the results to
 * newInstance, which calls the presenter constructor in the order navigator, auth use case, dialog
 * view, crash reporter, notification use case. newInstance can also be called directly with ready
 * values, which skips the providers.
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
 * Builds WorkoutNotificationPresenter. Every get() pulls fresh values
 * from all five providers and creates a new presenter.
 */
public final class WorkoutNotificationPresenterFactory implements Factory<WorkoutNotificationPresenter> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AuthUseCase> authUseCaseProvider;
  private final Provider<DialogView> dialogViewProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved until get().
   */
  public WorkoutNotificationPresenterFactory(Provider<Navigator> navigatorProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<CrashReporter> crashReporterProvider, Provider<NotificationUseCase> notificationUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.dialogViewProvider = dialogViewProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
  }

  /**
   * Static entry equivalent to the constructor. It adds no checks, so a null provider fails with
   * NullPointerException only when get() calls it.
   */
  public static WorkoutNotificationPresenterFactory create(Provider<Navigator> navigatorProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<CrashReporter> crashReporterProvider, Provider<NotificationUseCase> notificationUseCaseProvider) {
    return new WorkoutNotificationPresenterFactory(navigatorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider, notificationUseCaseProvider);
  }

  /**
   * Parameter order is fixed by the presenter constructor.
   */
  public static WorkoutNotificationPresenter newInstance(Navigator navigator, AuthUseCase authUseCase, DialogView dialogView, CrashReporter crashReporter, NotificationUseCase notificationUseCase) {
    return new WorkoutNotificationPresenter(navigator, authUseCase, dialogView, crashReporter, notificationUseCase);
  }

  @Override
  public WorkoutNotificationPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in argument order, once
    // each per get().
    return newInstance(navigatorProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get(), notificationUseCaseProvider.get());
  }
}
