/*
 * Provides the Cicerone for app.navigation.Navigator by forwarding get() to provideInstance, which
 * calls ApplicationModule.provideCicerone and null-checks what it returns.
 */
package app.di2;

import app.navigation.Navigator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Cicerone for Navigator from ApplicationModule; NavigatorFactory and
 * NavigatorHolderFactory take this type.
 */
public final class CiceroneFactory implements Factory<Cicerone<Navigator>> {
  private final ApplicationModule module;

  public CiceroneFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Cicerone<Navigator> get() {
    // No instance is stored here, so provideCicerone decides whether repeated calls share one
    // Cicerone.
    return provideInstance(module);
  }

  public static Cicerone<Navigator> provideInstance(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCicerone());
  }

  public static CiceroneFactory create(ApplicationModule module) {
    return new CiceroneFactory(module);
  }
}
