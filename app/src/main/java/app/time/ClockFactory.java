package app.time;

import android.content.Context;

/**
 * Builds a ClockSource over the Context the provider yields; every get() builds a new one.
 */
public final class ClockFactory implements gb.b_2<ClockSource> {
  private final hc.a_2<Context> contextProvider;

  public ClockFactory(hc.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ClockFactory create(hc.a_2<Context> contextProvider) {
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
