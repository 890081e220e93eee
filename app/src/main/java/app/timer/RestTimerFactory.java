package app.timer;

import app.audio.WorkScheduler;
import app.auth2.PreferencesService;
import app.crash.CrashReporter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces ChartFactory instances, not RestTimer, and creates a new one on every get().
 */
public final class RestTimerFactory implements Factory<ChartFactory> {
  private final Provider<PreferencesService> dataProvider;

  private final Provider<WorkScheduler> timerProvider;

  private final Provider<CrashReporter> settingsProvider;

  public RestTimerFactory(Provider<PreferencesService> dataProvider,
      Provider<WorkScheduler> timerProvider, Provider<CrashReporter> settingsProvider) {
    this.dataProvider = dataProvider;
    this.timerProvider = timerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RestTimerFactory create(Provider<PreferencesService> dataProvider,
      Provider<WorkScheduler> timerProvider, Provider<CrashReporter> settingsProvider) {
    return new RestTimerFactory(dataProvider, timerProvider, settingsProvider);
  }

  /**
   * Keep the order PreferencesService, WorkScheduler, CrashReporter, because ChartFactory's
   * constructor takes them in that order.
   */
  public static ChartFactory newInstance(PreferencesService data, WorkScheduler timer,
      CrashReporter settings) {
    return new ChartFactory(data, timer, settings);
  }

  @Override
  public ChartFactory get() {
    return newInstance(dataProvider.get(), timerProvider.get(), settingsProvider.get());
  }
}
