package app.workout;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call to getViewState() returns a new WorkoutViewPresenter. No instance is shared.
 */
public class WorkoutPresenterProvider extends ViewStateProvider {

  @Override
  public MvpViewState<?> getViewState() {
    return new WorkoutViewPresenter();
  }
}
