/*
 * Builds a Cicerone library Navigator, not app.navigation.Navigator, for a BaseActivity: get()
 * fetches the activity from its provider and provideInstance passes it to
 * NavigationModule.provideRouter, null-checking the result.
 */
package app.di2;

import com.dravera.dailypower.presentation.activity.common.BaseActivity;
import ru.terrakok.cicerone.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a Navigator through NavigationModule from the BaseActivity the activity provider yields on
 * each get().
 */
public final class RouterFactory implements Factory<Navigator> {
  private final NavigationModule module;

  /**
   * Resolved anew on each get(), so the result is built for whatever activity the provider yields
   * at that moment.
   */
  private final Provider<BaseActivity> activity;

  public RouterFactory(NavigationModule module, Provider<BaseActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  @Override
  public Navigator get() {
    return provideInstance(module, activity.get());
  }

  public static Navigator provideInstance(NavigationModule module,
      BaseActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideRouter(activity));
  }

  public static RouterFactory create(NavigationModule module,
      Provider<BaseActivity> activity) {
    return new RouterFactory(module, activity);
  }
}
