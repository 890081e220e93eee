package app.di2;

import android.content.Context;
import app.analytics.FacebookLogger;

/**
 * Builds the logger through AppModule2 from a Context pulled on each get().
 */
public final class FacebookLoggerFactory implements gb.b_2<FacebookLogger> {
  private final AppModule2 module;

  private final hc.a_2<Context> context;

  public FacebookLoggerFactory(AppModule2 module, hc.a_2<Context> context) {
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
    return gb.d_2.e(module.provideFacebookLogger(context));
  }

  public static FacebookLoggerFactory create(AppModule2 module, hc.a_2<Context> context) {
    return new FacebookLoggerFactory(module, context);
  }
}
