package app.audio;

import android.content.Context;

/**
 * Builds a new SoundPlayer on every get(), over the Context the provider yields.
 */
public final class WorkFactory implements gb.b_2<SoundPlayer> {
  private final hc.a_2<Context> contextProvider;

  public WorkFactory(hc.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static WorkFactory create(hc.a_2<Context> contextProvider) {
    return new WorkFactory(contextProvider);
  }

  public static SoundPlayer newInstance(Context context) {
    return new SoundPlayer(context);
  }

  @Override
  public SoundPlayer get() {
    return newInstance(contextProvider.get());
  }
}
