package app.register;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one binding, for the presenter field of RegistrationFragment.
 */
public class PresenterBindings extends u0.g_2<RegistrationFragment> {

    @Override
    public List<v0.a_2<RegistrationFragment>> a() {
        // Capacity 1 because exactly one binding is added.
        List<v0.a_2<RegistrationFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());

        return result;
    }

    public class PresenterBinding extends v0.a_2<RegistrationFragment> {

        public PresenterBinding() {
            super("presenter", v0.b_2.LOCAL, null, RegisterPresenter.class);
        }

        @Override
        public void a(RegistrationFragment object, com.arellomobile.mvp.MvpPresenter presenter) {
            // Throws ClassCastException if the supplied presenter is not a RegisterPresenter.
            object.presenter = (RegisterPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> e(RegistrationFragment object) {
            return object.getPresenter();
        }

    }

}
