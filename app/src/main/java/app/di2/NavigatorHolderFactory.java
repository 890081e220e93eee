package app.di2;

import app.navigation.Navigator;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Builds a NavigatorHolder through NavigationModule from the same Cicerone type that NavigatorFactory
 * consumes.
 */
public final class NavigatorHolderFactory implements gb.b_2<NavigatorHolder> {
  private final NavigationModule module;

  private final hc.a_2<Cicerone<Navigator>> provider;

  public NavigatorHolderFactory(NavigationModule module,
      hc.a_2<Cicerone<Navigator>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NavigatorHolder get() {
    return provideInstance(module, provider.get());
  }

  /**
   * The module method runs on each call; no result is kept here.
   */
  public static NavigatorHolder provideInstance(NavigationModule module,
      Cicerone<Navigator> cicerone) {
    return gb.d_2.e(module.provideNavigatorHolder(cicerone));
  }

  public static NavigatorHolderFactory create(NavigationModule module,
      hc.a_2<Cicerone<Navigator>> provider) {
    return new NavigatorHolderFactory(module, provider);
  }
}
