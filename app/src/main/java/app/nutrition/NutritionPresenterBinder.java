/*
 * Tells Moxy how to reach NutritionFragment's presenter. bind writes a presenter straight into the
 * fragment's field, and providePresenter returns whatever the fragment's getPresenter() yields.
 * Unlike the workout binder, no injector class sits in between.
 */
package app.nutrition;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Supplies the presenter bindings for NutritionFragment; the list always holds exactly one
 * binding.
 */
public class NutritionPresenterBinder extends PresenterBinder<NutritionFragment> {
    @Override
    public List<PresenterField<NutritionFragment>> getPresenterFields() {
        List<PresenterField<NutritionFragment>> bindings = new ArrayList<>(1);
        // A new list and a new binding are built on every call.
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends PresenterField<NutritionFragment> {

        public PresenterBinding() {
            // The binding is registered under the tag "presenter" with a null
            // presenter id.
            super("presenter", null, NutritionPresenter.class);
        }

        @Override
        public void bind(NutritionFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if anything other than a NutritionPresenter is
            // passed.
            target.presenter = (NutritionPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(NutritionFragment target) {
            // Goes through the fragment's getter, while bind writes the presenter field directly.
            return target.getPresenter();
        }
    }
}
