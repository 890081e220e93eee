/*
 * Supplies a Fragment from AppModule.provideFragment; get() delegates to the static
 * provideInstance, which turns a null from the module into a NullPointerException.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Fragment through AppModule, not ApplicationModule; get() calls the module each time.
 */
public final class FragmentFactory implements Factory<Fragment> {
  /**
   * The only field, set once in the constructor and read on each get().
   */
  private final AppModule component;

  public FragmentFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Fragment get() {
    return provideInstance(component);
  }

  public static Fragment provideInstance(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideFragment());
  }

  public static FragmentFactory create(AppModule component) {
    return new FragmentFactory(component);
  }
}
