/*
 * Gives the MVP library the presenter binding for ExerciseFragment. getPresenterFields returns a
 * new one-element list on each call, and the PresenterProvider in it both gets a presenter from
 * the fragment and writes one back into the fragment's presenter field.
 */
package app.exercise;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Lists the field bindings for ExerciseFragment. Exactly one is listed, for the presenter field.
 */
public class ExerciseFragmentPresenterBinder extends PresenterBinder<ExerciseFragment> {
    @Override
    public List<PresenterField<ExerciseFragment>> getPresenterFields() {
        // The capacity of 1 matches the single binding added below.
        List<PresenterField<ExerciseFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterProvider());
        return presenterFields;
    }

    public class PresenterProvider extends PresenterField<ExerciseFragment> {
        public PresenterProvider() {
            // Ties the binding to the field name "presenter" and to ExercisePresenter,
            // which matches the cast in bind().
            super("presenter", null, ExercisePresenter.class);
        }

        @Override
        public void bind(ExerciseFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if the supplied presenter is any other type.
            target.presenter = (ExercisePresenter) presenter;
        }

        /**
         * Delegates to the fragment's getPresenter, so the fragment determines which presenter
         * instance is returned.
         */
        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ExerciseFragment target) {
            return target.getPresenter();
        }
    }
}
