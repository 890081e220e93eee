/*
 * Supplies AndroidDialogService objects to Dagger through its Factory interface. The static create
 * method wraps three providers in a factory, and get pulls one value from each and hands them to
 * newInstance, which calls the service constructor directly, so code can also build a service
 * without any providers.
 */
package app.dialog;

import com.dravera.dailypower.presentation.activity.common.BaseActivity;

import app.api.ConnectivityChecker;
import app.crash.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() reads all three providers again and builds a new AndroidDialogService; nothing is
 * cached here.
 */
public final class ActivityPresenterFactory implements Factory<AndroidDialogService> {
  private final Provider<BaseActivity> activityProvider;
  /**
   * Supplies the CrashReporter, which becomes the second constructor argument of the service.
   */
  private final Provider<CrashReporter> repositoryProvider;
  private final Provider<ConnectivityChecker> settingsProvider;

  public ActivityPresenterFactory(Provider<BaseActivity> activityProvider, Provider<CrashReporter> repositoryProvider, Provider<ConnectivityChecker> settingsProvider) {
    // Providers are only stored here; none is called until get runs.
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ActivityPresenterFactory create(Provider<BaseActivity> activityProvider, Provider<CrashReporter> repositoryProvider, Provider<ConnectivityChecker> settingsProvider) {
    return new ActivityPresenterFactory(activityProvider, repositoryProvider, settingsProvider);
  }

  /**
   * Argument order must match the AndroidDialogService constructor: activity, crash reporter, then
   * connectivity checker.
   */
  public static AndroidDialogService newInstance(BaseActivity activity, CrashReporter repository, ConnectivityChecker settings) {
    return new AndroidDialogService(activity, repository, settings);
  }

  @Override
  public AndroidDialogService get() {
    // Java evaluates arguments left to right, so the activity provider is read first; if any
    // provider throws, no service is built.
    return newInstance(activityProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
