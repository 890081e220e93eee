/*
 * Derives an app.navigation.Navigator from a Cicerone: get() fetches the Cicerone from its
 * provider and provideInstance hands it to NavigationModule.provideNavigator, rejecting a null
 * result.
 */
package app.di2;

import app.navigation.Navigator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a Navigator through NavigationModule from a Cicerone pulled on each get().
 */
public final class NavigatorFactory implements Factory<Navigator> {
  private final NavigationModule module;

  /**
   * Typed to Cicerone of app.navigation.Navigator, the same type CiceroneFactory supplies, so that
   * factory can serve as this provider.
   */
  private final Provider<Cicerone<Navigator>> provider;

  public NavigatorFactory(NavigationModule module,
      Provider<Cicerone<Navigator>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Navigator get() {
    return provideInstance(module, provider.get());
  }

  /**
   * Callable without a factory when a Cicerone is already in hand.
   */
  public static Navigator provideInstance(NavigationModule module,
      Cicerone<Navigator> cicerone) {
    return Preconditions.checkNotNullFromProvides(module.provideNavigator(cicerone));
  }

  /**
   * Same as calling the constructor.
   */
  public static NavigatorFactory create(NavigationModule module,
      Provider<Cicerone<Navigator>> provider) {
    return new NavigatorFactory(module, provider);
  }
}
