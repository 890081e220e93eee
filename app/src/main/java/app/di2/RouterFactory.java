package app.di2;

import com.dravera.dailypower.presentation.activity.common.BaseActivity;
import ru.terrakok.cicerone.Navigator;

/**
 * Builds a Navigator through NavigationModule from the BaseActivity the activity provider yields on
 * each get().
 */
public final class RouterFactory implements gb.b_2<Navigator> {
  private final NavigationModule module;

  private final hc.a_2<BaseActivity> activity;

  public RouterFactory(NavigationModule module, hc.a_2<BaseActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  @Override
  public Navigator get() {
    return provideInstance(module, activity.get());
  }

  public static Navigator provideInstance(NavigationModule module,
      BaseActivity activity) {
    return gb.d_2.e(module.provideRouter(activity));
  }

  public static RouterFactory create(NavigationModule module,
      hc.a_2<BaseActivity> activity) {
    return new RouterFactory(module, activity);
  }
}
