/*
 * Dagger factory for ProfilePresenter that stores one provider per constructor argument. The
 * constructor and create() only store the providers. get() asks each one for a value and passes
 * the results to newInstance(), which a caller that already holds the values can also use
 * directly.
 */
package profile;

import app.crash.CrashReporter;
import app.di3.AuthUseCase;
import app.di3.ProfilePhotoInteractor;
import app.dialog.DialogView;
import app.navigation.Navigator;
import ui.profile.ProfilePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds ProfilePresenter. The interactor comes from WorkoutStoreFactory, a plain Provider, so the
 * parameters take Provider. Every get() creates a new presenter.
 */
public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  /**
   * Held here without being called until get(), so a failing provider shows up there and not at
   * construction.
   */
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ProfilePhotoInteractor> profilePhotoInteractorProvider;
  private final Provider<AuthUseCase> authUseCaseProvider;
  private final Provider<DialogView> dialogViewProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public ProfilePresenterFactory(Provider<Navigator> navigatorProvider, Provider<ProfilePhotoInteractor> profilePhotoInteractorProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<CrashReporter> crashReporterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.profilePhotoInteractorProvider = profilePhotoInteractorProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.dialogViewProvider = dialogViewProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static ProfilePresenterFactory create(Provider<Navigator> navigatorProvider, Provider<ProfilePhotoInteractor> profilePhotoInteractorProvider, Provider<AuthUseCase> authUseCaseProvider, Provider<DialogView> dialogViewProvider, Provider<CrashReporter> crashReporterProvider) {
    return new ProfilePresenterFactory(navigatorProvider, profilePhotoInteractorProvider, authUseCaseProvider, dialogViewProvider, crashReporterProvider);
  }

  /**
   * Argument order follows ProfilePresenter's constructor: navigator, photo interactor, auth use
   * case, dialog view, crash reporter.
   */
  public static ProfilePresenter newInstance(Navigator navigator, ProfilePhotoInteractor profilePhotoInteractor, AuthUseCase authUseCase, DialogView dialogView, CrashReporter crashReporter) {
    return new ProfilePresenter(navigator, profilePhotoInteractor, authUseCase, dialogView, crashReporter);
  }

  @Override
  public ProfilePresenter get() {
    // Each get() calls every provider once, in argument order, so a provider that builds new
    // objects gives every presenter its own.
    return newInstance(navigatorProvider.get(), profilePhotoInteractorProvider.get(), authUseCaseProvider.get(), dialogViewProvider.get(), crashReporterProvider.get());
  }
}
