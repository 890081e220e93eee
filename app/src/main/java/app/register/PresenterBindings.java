/*
 * Moxy presenter binder for RegistrationFragment that reports a single presenter field; through it
 * the library gets the presenter from the fragment's getPresenter and writes it back into the
 * fragment's presenter field.
 */
package app.register;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class PresenterBindings extends PresenterBinder<RegistrationFragment> {

    @Override
    public List<PresenterField<RegistrationFragment>> getPresenterFields() {
        List<PresenterField<RegistrationFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinding());

        return result;
    }

    public class PresenterBinding extends PresenterField<RegistrationFragment> {

        public PresenterBinding() {
            // Passes the tag "presenter", a null second argument and RegisterPresenter as the
            // presenter class.
            super("presenter", null, RegisterPresenter.class);
        }

        @Override
        public void bind(RegistrationFragment object, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast requires the supplied presenter to be a RegisterPresenter.
            object.presenter = (RegisterPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(RegistrationFragment object) {
            return object.getPresenter();
        }

    }

}
