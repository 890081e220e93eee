/*
 * Supplies an AnalyticsSender by delegating to the CoreModule held since construction: get()
 * forwards to the static provideInstance, which calls the module and rejects a null result.
 */
package app.di2;

import app.analytics.AnalyticsSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds an AnalyticsSender through CoreModule; it takes no dependency besides the module.
 */
public final class AnalyticsSenderFactory implements Factory<AnalyticsSender> {
  private final CoreModule module;

  public AnalyticsSenderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsSender get() {
    // Nothing is cached here, so each get() reaches provideAnalytics again.
    return provideInstance(module);
  }

  public static AnalyticsSender provideInstance(CoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics());
  }

  public static AnalyticsSenderFactory create(CoreModule module) {
    return new AnalyticsSenderFactory(module);
  }
}
