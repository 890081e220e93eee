package app.di2;

import app.navigation.Navigator;

/**
 * Builds an ee.e_2 through NavigationModule from the same ee.b_2 type that NavigatorFactory
 * consumes.
 */
public final class NavigatorHolderFactory implements gb.b_2<ee.e_2> {
  private final NavigationModule module;

  private final hc.a_2<ee.b_2<Navigator>> provider;

  public NavigatorHolderFactory(NavigationModule module,
      hc.a_2<ee.b_2<Navigator>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ee.e_2 get() {
    return provideInstance(module, provider.get());
  }

  /**
   * The module method runs on each call; no result is kept here.
   */
  public static ee.e_2 provideInstance(NavigationModule module,
      ee.b_2<Navigator> cicerone) {
    return gb.d_2.e(module.provideNavigatorHolder(cicerone));
  }

  public static NavigatorHolderFactory create(NavigationModule module,
      hc.a_2<ee.b_2<Navigator>> provider) {
    return new NavigatorHolderFactory(module, provider);
  }
}
