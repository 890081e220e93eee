/*
 * Yields RestSoundPlayer from ApplicationModule.provideRestSoundPlayer, which returns the
 * SoundPlayer it is given, so the injected RestSoundPlayer is the SoundPlayer object itself.
 */
package app.di2;

import app.audio.SoundPlayer;
import app.audio.RestSoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a RestSoundPlayer through ApplicationModule from a SoundPlayer pulled on each get().
 */
public final class RestSoundPlayerFactory implements Factory<RestSoundPlayer> {
  private final ApplicationModule module;

  /**
   * If this provider returns one shared SoundPlayer, every RestSoundPlayer injection shares it
   * too.
   */
  private final Provider<SoundPlayer> provider;

  public RestSoundPlayerFactory(ApplicationModule module, Provider<SoundPlayer> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RestSoundPlayer get() {
    // Each call invokes module.provideRestSoundPlayer again rather than reusing a result.
    return provideInstance(module, provider.get());
  }

  /**
   * A null from the module throws NullPointerException through checkNotNullFromProvides instead of
   * reaching the injection site.
   */
  public static RestSoundPlayer provideInstance(ApplicationModule module,
      SoundPlayer soundPlayer) {
    return Preconditions.checkNotNullFromProvides(module.provideRestSoundPlayer(soundPlayer));
  }

  public static RestSoundPlayerFactory create(ApplicationModule module, Provider<SoundPlayer> provider) {
    return new RestSoundPlayerFactory(module, provider);
  }
}
