package app.time;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ClockSource over the Context the provider yields; every get() builds a new one.
 */
public final class ClockFactory implements Factory<ClockSource> {
  private final Provider<Context> contextProvider;

  public ClockFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ClockFactory create(Provider<Context> contextProvider) {
    return new ClockFactory(contextProvider);
  }

  public static ClockSource newInstance(Context context) {
    return new ClockSource(context);
  }

  @Override
  public ClockSource get() {
    return newInstance(contextProvider.get());
  }
}
