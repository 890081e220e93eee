/*
 * Makes the ApplicationModule's Context injectable: get() calls provideInstance, which invokes
 * provideContext and throws a NullPointerException if the module returned null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context that ApplicationModule.provideContext returns; several factories here depend on
 * it.
 */
public final class ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ApplicationModule module) {
    // The module is called again on every get(), and nothing is cached in this factory.
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  public static ContextFactory create(ApplicationModule module) {
    return new ContextFactory(module);
  }
}
