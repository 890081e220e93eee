package app.di2;

import android.content.Context;
import app.analytics.FacebookLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the logger through AppModule2 from a Context pulled on each get().
 */
public final class FacebookLoggerFactory implements Factory<FacebookLogger> {
  private final AppModule2 module;

  private final Provider<Context> context;

  public FacebookLoggerFactory(AppModule2 module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public FacebookLogger get() {
    return provideInstance(module, context.get());
  }

  /**
   * Static, so a caller with a Context can build one without a factory.
   */
  public static FacebookLogger provideInstance(AppModule2 module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideFacebookLogger(context));
  }

  public static FacebookLoggerFactory create(AppModule2 module, Provider<Context> context) {
    return new FacebookLoggerFactory(module, context);
  }
}
