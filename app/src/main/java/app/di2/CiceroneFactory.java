package app.di2;

import app.navigation.Navigator;

/**
 * Supplies the ee.b_2 value for Navigator from AppModule2; NavigatorFactory and
 * NavigatorHolderFactory take this type.
 */
public final class CiceroneFactory implements gb.b_2<ee.b_2<Navigator>> {
  private final AppModule2 module;

  public CiceroneFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public ee.b_2<Navigator> get() {
    return provideInstance(module);
  }

  public static ee.b_2<Navigator> provideInstance(AppModule2 module) {
    return gb.d_2.e(module.provideCicerone());
  }

  public static CiceroneFactory create(AppModule2 module) {
    return new CiceroneFactory(module);
  }
}
