package app.di2;

import app.audio.PlayerService;
import com.dravera.dailypower.presentation.player.PlayerServiceImpl;

/**
 * Turns a PlayerServiceImpl from the provider into a PlayerService through AppModule.
 */
public final class PlayerServiceFactory implements gb.b_2<PlayerService> {
  private final AppModule component;

  private final hc.a_2<PlayerServiceImpl> provider;

  public PlayerServiceFactory(AppModule component,
      hc.a_2<PlayerServiceImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PlayerService get() {
    return provideInstance(component, provider.get());
  }

  /**
   * Static, so the value can be built from an impl already in hand, with no factory object.
   */
  public static PlayerService provideInstance(AppModule component,
      PlayerServiceImpl impl) {
    return gb.d_2.e(component.providePlayerService(impl));
  }

  public static PlayerServiceFactory create(AppModule component,
      hc.a_2<PlayerServiceImpl> provider) {
    return new PlayerServiceFactory(component, provider);
  }
}
