package app.di2;

import com.dravera.dailypower.presentation.activity.common.BaseActivity;

/**
 * Builds a BaseActivity through CoreModule; get() calls the module anew every time.
 */
public final class BaseActivityFactory implements gb.b_2<BaseActivity> {
  private final CoreModule module;

  public BaseActivityFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return provideInstance(module);
  }

  public static BaseActivity provideInstance(CoreModule module) {
    return gb.d_2.e(module.provideBaseActivity());
  }

  public static BaseActivityFactory create(CoreModule module) {
    return new BaseActivityFactory(module);
  }
}
