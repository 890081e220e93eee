/*
 * Supplies Moxy with the rest-timer view state; MoxyReflector maps RestTimerPresenter to this
 * provider and calls getViewState() on each lookup.
 */
package app.workout;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call to getViewState() returns a new RestTimerViewState. No instance is shared.
 */
public class RestTimerViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<?> getViewState() {
    return new RestTimerViewState();
  }
}
