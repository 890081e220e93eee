package app.di2;

import androidx.fragment.app.Fragment;

/**
 * Builds a Fragment through AppModule, not AppModule2; get() calls the module each time.
 */
public final class FragmentFactory implements gb.b_2<Fragment> {
  private final AppModule component;

  public FragmentFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Fragment get() {
    return provideInstance(component);
  }

  public static Fragment provideInstance(AppModule component) {
    return gb.d_2.e(component.provideFragment());
  }

  public static FragmentFactory create(AppModule component) {
    return new FragmentFactory(component);
  }
}
