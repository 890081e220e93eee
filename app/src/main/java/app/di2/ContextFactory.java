package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context that AppModule2.provideContext returns; several factories here depend on
 * it.
 */
public final class ContextFactory implements Factory<Context> {
  private final AppModule2 module;

  public ContextFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  public static ContextFactory create(AppModule2 module) {
    return new ContextFactory(module);
  }
}
