package settings;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.NotificationUseCase;
import app.dialog.DialogView;
import app.navigation.Navigator;
import app.settings.SettingsPresenter;

/**
 * Builds SettingsPresenter. Every get() asks each provider again and creates a new presenter.
 */
public final class PresenterFactory implements gb.b_2<SettingsPresenter> {
  private final hc.a_2<Navigator> navigatorProvider;
  private final hc.a_2<AuthUseCase> authUseCaseProvider;
  private final hc.a_2<DialogView> dialogViewProvider;
  private final hc.a_2<CrashReporter> crashReporterProvider;
  private final hc.a_2<NotificationUseCase> notificationUseCaseProvider;

  public PresenterFactory(hc.a_2<Navigator> navigatorProvider, hc.a_2<AuthUseCase> authUseCaseProvider, hc.a_2<DialogView> dialogViewProvider, hc.a_2<CrashReporter> crashReporterProvider, hc.a_2<NotificationUseCase> notificationUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.dialogViewProvider = dialogViewProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
  }

  public static PresenterFactory create(hc.a_2<Navigator> navigatorProvider, hc.a_2<AuthUseCase> authUseCaseProvider, hc.a_2<DialogView> dialogViewProvider, hc.a_2<CrashReporter> crashReporterProvider, hc.a_2<NotificationUseCase> notificationUseCaseProvider) {
    return new PresenterFactory(navigatorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider, notificationUseCaseProvider);
  }

  public static SettingsPresenter newInstance(Navigator navigator, AuthUseCase authUseCase, DialogView dialogView, CrashReporter crashReporter, NotificationUseCase notificationUseCase) {
    return new SettingsPresenter(navigator, authUseCase, dialogView, crashReporter, notificationUseCase);
  }

  @Override
  public SettingsPresenter get() {
    return newInstance(navigatorProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get(), notificationUseCaseProvider.get());
  }
}
