/*
 * Binds the RestTimer interface. get() pulls a RestTimerImpl from its provider, and
 * provideInstance hands it to ApplicationModule.provideRestTimer, rejecting a null result.
 */
package app.di2;

import app.timer.RestTimerImpl;
import app.timer.RestTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a RestTimer through ApplicationModule from a RestTimerImpl pulled on each get().
 */
public final class RestTimerFactory implements Factory<RestTimer> {
  private final ApplicationModule module;

  private final Provider<RestTimerImpl> provider;

  public RestTimerFactory(ApplicationModule module, Provider<RestTimerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RestTimer get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Static, so an implementation already in hand can be bound without a provider.
   */
  public static RestTimer provideInstance(ApplicationModule module,
      RestTimerImpl restTimerImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideRestTimer(restTimerImpl));
  }

  /**
   * Static creation path pairing the module with the implementation provider.
   */
  public static RestTimerFactory create(ApplicationModule module, Provider<RestTimerImpl> provider) {
    return new RestTimerFactory(module, provider);
  }
}
