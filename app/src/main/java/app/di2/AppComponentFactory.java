package app.di2;

import com.dravera.dailypower.app.DailyPowerApp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AppComponentFactory implements Factory<Scheduler> {
  private final AppModule2 module;

  private final Provider<DailyPowerApp> provider;

  public AppComponentFactory(AppModule2 module, Provider<DailyPowerApp> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AppComponentFactory create(AppModule2 module,
      Provider<DailyPowerApp> provider) {
    return new AppComponentFactory(module, provider);
  }

  /**
   * Despite the names, this calls provideScheduler with the DailyPowerApp; a null result throws
   * NullPointerException.
   */
  public static Scheduler provideAppComponent(AppModule2 instance, DailyPowerApp app) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler(app));
  }

  @Override
  public Scheduler get() {
    // The app instance comes from its provider on every get().
    return provideAppComponent(module, provider.get());
  }
}
