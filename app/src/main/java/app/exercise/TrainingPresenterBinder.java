package app.exercise;

import java.util.ArrayList;
import java.util.List;

import u0.d_2;
import u0.g_2;

import v0.a_2;
import v0.b_2;

/**
 * Lists the field bindings for ExerciseFragment. Exactly one is listed, for the presenter field.
 */
public class TrainingPresenterBinder extends g_2<ExerciseFragment> {
    @Override
    public List<a_2<ExerciseFragment>> a() {
        List<a_2<ExerciseFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterProvider());
        return presenterFields;
    }

    public class PresenterProvider extends a_2<ExerciseFragment> {
        public PresenterProvider() {
            // Ties the binding to the field name "presenter" and to ExerciseTrainingPresenter,
            // which matches the cast in a().
            super("presenter", b_2.LOCAL, null, ExerciseTrainingPresenter.class);
        }

        @Override
        public void a(ExerciseFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if the supplied presenter is any other type.
            target.presenter = (ExerciseTrainingPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> e(ExerciseFragment target) {
            return target.getPresenter();
        }
    }
}
