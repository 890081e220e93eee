/*
 * Dagger factory that keeps providers for RestTimerImpl's three dependencies. On get it resolves
 * each one and hands them to newInstance. create and the public constructor are interchangeable
 * ways to build the factory.
 */
package app.timer;

import app.audio.RestSoundPlayer;
import app.auth2.PreferencesService;
import app.crash.CrashReporter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RestTimerImpl on every get().
 */
public final class RestTimerImplFactory implements Factory<RestTimerImpl> {
  private final Provider<PreferencesService> preferencesProvider;

  private final Provider<RestSoundPlayer> soundPlayerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Providers are stored as given; none is resolved until get.
   */
  public RestTimerImplFactory(Provider<PreferencesService> preferencesProvider,
      Provider<RestSoundPlayer> soundPlayerProvider, Provider<CrashReporter> crashReporterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static RestTimerImplFactory create(Provider<PreferencesService> preferencesProvider,
      Provider<RestSoundPlayer> soundPlayerProvider, Provider<CrashReporter> crashReporterProvider) {
    return new RestTimerImplFactory(preferencesProvider, soundPlayerProvider, crashReporterProvider);
  }

  /**
   * Keep the order PreferencesService, RestSoundPlayer, CrashReporter, because RestTimerImpl's
   * constructor takes them in that order.
   */
  public static RestTimerImpl newInstance(PreferencesService preferences, RestSoundPlayer soundPlayer,
      CrashReporter crashReporter) {
    return new RestTimerImpl(preferences, soundPlayer, crashReporter);
  }

  @Override
  public RestTimerImpl get() {
    // Each call yields a separate timer with its own countdown, lock and subject, so two callers
    // see the same rest only if they share one instance.
    return newInstance(preferencesProvider.get(), soundPlayerProvider.get(), crashReporterProvider.get());
  }
}
