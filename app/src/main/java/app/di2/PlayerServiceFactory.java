/*
 * Binds the PlayerService interface through AppModule. get() takes a PlayerServiceImpl from the
 * provider, and provideInstance passes it to providePlayerService, refusing a null return.
 */
package app.di2;

import app.audio.PlayerService;
import com.dravera.dailypower.presentation.player.PlayerServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerServiceFactory implements Factory<PlayerService> {
  private final AppModule component;

  private final Provider<PlayerServiceImpl> provider;

  public PlayerServiceFactory(AppModule component,
      Provider<PlayerServiceImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PlayerService get() {
    // A new implementation is requested from the provider on each call; any sharing comes from
    // that provider's scope.
    return provideInstance(component, provider.get());
  }

  /**
   * Static, letting a caller bind an implementation it already holds without going through a
   * provider.
   */
  public static PlayerService provideInstance(AppModule component,
      PlayerServiceImpl impl) {
    return Preconditions.checkNotNullFromProvides(component.providePlayerService(impl));
  }

  public static PlayerServiceFactory create(AppModule component,
      Provider<PlayerServiceImpl> provider) {
    return new PlayerServiceFactory(component, provider);
  }
}
