package app.nutrition;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter bindings for NutritionFragment; the list always holds exactly one
 * binding.
 */
public class PresenterModule extends u0.g_2<NutritionFragment> {
    @Override
    public List<v0.a_2<NutritionFragment>> a() {
        List<v0.a_2<NutritionFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends v0.a_2<NutritionFragment> {

        public PresenterBinding() {
            // The binding is registered under the tag "presenter" with v0.b_2.LOCAL and a null
            // third argument.
            super("presenter", v0.b_2.LOCAL, null, NutritionPresenter.class);
        }

        @Override
        public void a(NutritionFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if anything other than a NutritionPresenter is
            // passed.
            target.presenter = (NutritionPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> e(NutritionFragment target) {
            return target.getPresenter();
        }
    }
}
