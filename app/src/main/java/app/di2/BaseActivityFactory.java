/*
 * Makes a BaseActivity available to injection by calling CoreModule.provideBaseActivity through
 * the static provideInstance, which get() also uses.
 */
package app.di2;

import com.dravera.dailypower.presentation.activity.common.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a BaseActivity through CoreModule; get() calls the module anew every time.
 */
public final class BaseActivityFactory implements Factory<BaseActivity> {
  private final CoreModule module;

  public BaseActivityFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return provideInstance(module);
  }

  public static BaseActivity provideInstance(CoreModule module) {
    // A null from the module ends in a NullPointerException here, so the value returned is never
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideBaseActivity());
  }

  public static BaseActivityFactory create(CoreModule module) {
    return new BaseActivityFactory(module);
  }
}
