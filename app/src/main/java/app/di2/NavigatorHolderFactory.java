/*
 * Supplies the NavigatorHolder binding. get() obtains the Cicerone<Navigator> from its provider,
 * and provideInstance asks NavigationModule for the holder built from it. A null result is
 * rejected.
 */
package app.di2;

import app.navigation.Navigator;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a NavigatorHolder through NavigationModule from the same Cicerone type that NavigatorFactory
 * consumes.
 */
public final class NavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  /**
   * The generic type argument is part of the binding key, so it must match the Cicerone<Navigator>
   * binding exactly for the graph to resolve.
   */
  private final Provider<Cicerone<Navigator>> provider;

  public NavigatorHolderFactory(NavigationModule module,
      Provider<Cicerone<Navigator>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NavigatorHolder get() {
    return provideInstance(module, provider.get());
  }

  public static NavigatorHolder provideInstance(NavigationModule module,
      Cicerone<Navigator> cicerone) {
    // checkNotNullFromProvides throws NullPointerException when provideNavigatorHolder returns
    // null, because this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(module.provideNavigatorHolder(cicerone));
  }

  public static NavigatorHolderFactory create(NavigationModule module,
      Provider<Cicerone<Navigator>> provider) {
    return new NavigatorHolderFactory(module, provider);
  }
}
