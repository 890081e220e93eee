package app.di2;

import app.navigation.Navigator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Builds a Navigator through NavigationModule from a Cicerone pulled on each get().
 */
public final class NavigatorFactory implements gb.b_2<Navigator> {
  private final NavigationModule module;

  private final hc.a_2<Cicerone<Navigator>> provider;

  public NavigatorFactory(NavigationModule module,
      hc.a_2<Cicerone<Navigator>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Navigator get() {
    return provideInstance(module, provider.get());
  }

  public static Navigator provideInstance(NavigationModule module,
      Cicerone<Navigator> cicerone) {
    return gb.d_2.e(module.provideNavigator(cicerone));
  }

  /**
   * Same as calling the constructor.
   */
  public static NavigatorFactory create(NavigationModule module,
      hc.a_2<Cicerone<Navigator>> provider) {
    return new NavigatorFactory(module, provider);
  }
}
