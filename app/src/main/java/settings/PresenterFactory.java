/*
 * Stores five providers and assembles a SettingsPresenter from their current values on demand. The
 * constructor and create keep the providers unchanged. get() passes one value from each provider
 * to newInstance, which forwards them to the SettingsPresenter constructor in the order navigator,
 * auth use case, dialog view, crash reporter, notification use case.
 */
package settings;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.NotificationUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;
import app.settings.SettingsPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SettingsPresenter. Every get() asks each provider again and creates a new presenter.
 */
public final class PresenterFactory implements Factory<SettingsPresenter> {
  /**
   * These fields are final and set once. None is null-checked, so a null provider fails only when
   * get() reaches it.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AuthUseCase> authUseCaseProvider;
  private final Provider<DialogView> dialogViewProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  public PresenterFactory(Provider<Navigator> navigatorProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<CrashReporter> crashReporterProvider, Provider<NotificationUseCase> notificationUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.dialogViewProvider = dialogViewProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same parameters in the same order.
   */
  public static PresenterFactory create(Provider<Navigator> navigatorProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<CrashReporter> crashReporterProvider, Provider<NotificationUseCase> notificationUseCaseProvider) {
    return new PresenterFactory(navigatorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider, notificationUseCaseProvider);
  }

  public static SettingsPresenter newInstance(Navigator navigator, AuthUseCase authUseCase, DialogView dialogView, CrashReporter crashReporter, NotificationUseCase notificationUseCase) {
    return new SettingsPresenter(navigator, authUseCase, dialogView, crashReporter, notificationUseCase);
  }

  @Override
  public SettingsPresenter get() {
    // The providers are asked left to right. If one throws, the later ones are skipped and no
    // presenter is created.
    return newInstance(navigatorProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get(), notificationUseCaseProvider.get());
  }
}
