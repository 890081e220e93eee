/*
 * Binds the analytics logger. get() resolves a Context, and provideInstance lets ApplicationModule
 * create the logger, failing fast with NullPointerException on a null return.
 */
package app.di2;

import android.content.Context;
import app.analytics.FacebookLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the logger through ApplicationModule from a Context pulled on each get().
 */
public final class FacebookLoggerFactory implements Factory<FacebookLogger> {
  private final ApplicationModule module;

  private final Provider<Context> context;

  public FacebookLoggerFactory(ApplicationModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public FacebookLogger get() {
    // The Context is taken from the provider at call time, not in the constructor, so no Context
    // is requested until the first get().
    return provideInstance(module, context.get());
  }

  public static FacebookLogger provideInstance(ApplicationModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideFacebookLogger(context));
  }

  public static FacebookLoggerFactory create(ApplicationModule module, Provider<Context> context) {
    return new FacebookLoggerFactory(module, context);
  }
}
