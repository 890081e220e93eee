package app.workout;

import u0.f_2;
import u0.j_2;

import w0.a_2;

/**
 * Each call to a() returns a new WorkoutViewPresenter. No instance is shared.
 */
public class WorkoutPresenterProvider extends j_2 {

  @Override
  public a_2<?> a() {
    return new WorkoutViewPresenter();
  }
}
