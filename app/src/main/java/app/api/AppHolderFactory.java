package app.api;

import com.dravera.dailypower.app.DailyPowerApp;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a fresh AppHolder on every get(), wrapping whatever DailyPowerApp the provider hands back
 * at that moment.
 */
public final class AppHolderFactory implements Factory<AppHolder> {
  private final Provider<DailyPowerApp> appProvider;

  public AppHolderFactory(Provider<DailyPowerApp> appProvider) {
    this.appProvider = appProvider;
  }

  public static AppHolderFactory create(Provider<DailyPowerApp> appProvider) {
    return new AppHolderFactory(appProvider);
  }

  public static AppHolder newInstance(DailyPowerApp app) {
    return new AppHolder(app);
  }

  @Override
  public AppHolder get() {
    return newInstance(appProvider.get());
  }
}
