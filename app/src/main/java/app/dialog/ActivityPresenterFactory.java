package app.dialog;

import com.dravera.dailypower.presentation.activity.common.BaseActivity;

import app.api.ConnectivityChecker;
import app.crash.CrashReporter;
import gb.b_2;
import hc.a_2;

/**
 * Each get() reads all three providers again and builds a new AndroidDialogService; nothing is
 * cached here.
 */
public final class ActivityPresenterFactory implements b_2<AndroidDialogService> {
  private final a_2<BaseActivity> activityProvider;
  private final a_2<CrashReporter> repositoryProvider;
  private final a_2<ConnectivityChecker> settingsProvider;

  public ActivityPresenterFactory(a_2<BaseActivity> activityProvider, a_2<CrashReporter> repositoryProvider, a_2<ConnectivityChecker> settingsProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ActivityPresenterFactory create(a_2<BaseActivity> activityProvider, a_2<CrashReporter> repositoryProvider, a_2<ConnectivityChecker> settingsProvider) {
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
    return newInstance(activityProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
