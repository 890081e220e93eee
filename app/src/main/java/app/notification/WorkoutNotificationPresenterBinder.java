/*
 * Tells Moxy which field of WorkoutNotificationFragment holds its presenter. getPresenterFields
 * returns a new one-element list on each call, bind stores a presenter through
 * WorkoutNotificationPresenterInjector, and providePresenter hands back the one the fragment
 * already holds.
 */
package app.notification;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Binds WorkoutNotificationPresenter to WorkoutNotificationFragment under the field name
 * presenter.
 */
public class WorkoutNotificationPresenterBinder extends PresenterBinder<WorkoutNotificationFragment> {
  @Override
  public List<PresenterField<WorkoutNotificationFragment>> getPresenterFields() {
    List<PresenterField<WorkoutNotificationFragment>> presenterBindings = new ArrayList<>(1);
    presenterBindings.add(new PresenterBinding());
    return presenterBindings;
  }

  public class PresenterBinding extends PresenterField<WorkoutNotificationFragment> {
    public PresenterBinding() {
      super("presenter", null, WorkoutNotificationPresenter.class);
    }

    /**
     * The cast throws ClassCastException unless the supplied presenter is a
     * WorkoutNotificationPresenter.
     */
    @Override
    public void bind(WorkoutNotificationFragment instance, com.arellomobile.mvp.MvpPresenter presenter) {
      WorkoutNotificationPresenterInjector.setPresenter(instance, (WorkoutNotificationPresenter) presenter);
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(WorkoutNotificationFragment instance) {
      // getPresenter is the getter of the fragment's lateinit presenter, so it throws
      // UninitializedPropertyAccessException if injectDependencies has not run yet.
      return instance.getPresenter();
    }
  } 
}
