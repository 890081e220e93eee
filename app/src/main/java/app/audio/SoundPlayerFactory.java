/*
 * Supplies SoundPlayer instances to Dagger. Each get() reads the Context provider and passes the
 * result to newInstance, which calls the constructor.
 */
package app.audio;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SoundPlayer on every get(), over the Context the provider yields.
 */
public final class SoundPlayerFactory implements Factory<SoundPlayer> {
  /**
   * Queried anew on every get(), so which Context is used depends on how its binding is scoped.
   */
  private final Provider<Context> contextProvider;

  public SoundPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SoundPlayerFactory create(Provider<Context> contextProvider) {
    return new SoundPlayerFactory(contextProvider);
  }

  public static SoundPlayer newInstance(Context context) {
    return new SoundPlayer(context);
  }

  @Override
  public SoundPlayer get() {
    return newInstance(contextProvider.get());
  }
}
