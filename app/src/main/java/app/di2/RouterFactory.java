package app.di2;

import com.dravera.dailypower.presentation.activity.common.BaseActivity;

/**
 * Builds an ee.d_2 through NavigationModule from the BaseActivity the activity provider yields on
 * each get().
 */
public final class RouterFactory implements gb.b_2<ee.d_2> {
  private final NavigationModule module;

  private final hc.a_2<BaseActivity> activity;

  public RouterFactory(NavigationModule module, hc.a_2<BaseActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  @Override
  public ee.d_2 get() {
    return provideInstance(module, activity.get());
  }

  public static ee.d_2 provideInstance(NavigationModule module,
      BaseActivity activity) {
    return gb.d_2.e(module.provideRouter(activity));
  }

  public static RouterFactory create(NavigationModule module,
      hc.a_2<BaseActivity> activity) {
    return new RouterFactory(module, activity);
  }
}
