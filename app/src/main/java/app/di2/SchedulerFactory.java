/*
 * Yields the main-thread Scheduler. get() passes the DailyPowerApp to
 * ApplicationModule.provideScheduler, which builds the scheduler on that app's main looper.
 */
package app.di2;

import com.dravera.dailypower.app.DailyPowerApp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Caches nothing, so each get() makes provideScheduler call AndroidSchedulers.from again, giving a
 * new Scheduler object on the same looper.
 */
public final class SchedulerFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  private final Provider<DailyPowerApp> provider;

  public SchedulerFactory(ApplicationModule module, Provider<DailyPowerApp> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SchedulerFactory create(ApplicationModule module,
      Provider<DailyPowerApp> provider) {
    // Only stores the module and provider.
    return new SchedulerFactory(module, provider);
  }

  /**
   * Calls provideScheduler with the DailyPowerApp; a null result throws
   * NullPointerException.
   */
  public static Scheduler provideInstance(ApplicationModule instance, DailyPowerApp app) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler(app));
  }

  @Override
  public Scheduler get() {
    // The app instance comes from its provider on every get().
    return provideInstance(module, provider.get());
  }
}
