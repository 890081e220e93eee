package app.di2;

import app.navigation.Navigator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Cicerone for Navigator from AppModule2; NavigatorFactory and
 * NavigatorHolderFactory take this type.
 */
public final class CiceroneFactory implements Factory<Cicerone<Navigator>> {
  private final AppModule2 module;

  public CiceroneFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Cicerone<Navigator> get() {
    return provideInstance(module);
  }

  public static Cicerone<Navigator> provideInstance(AppModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideCicerone());
  }

  public static CiceroneFactory create(AppModule2 module) {
    return new CiceroneFactory(module);
  }
}
