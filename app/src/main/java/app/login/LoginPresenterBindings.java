/*
 * Supplies the MVP library with the single presenter field of PassResetFragment.
 * getPresenterFields returns one binding, which asks the fragment for its presenter through
 * getPresenter and writes the presenter it is handed back into target.presenter as a
 * RestorePresenter.
 */
package app.login;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class LoginPresenterBindings extends PresenterBinder<PassResetFragment> {
    public class PresenterBinding extends PresenterField<PassResetFragment> {
        public PresenterBinding() {
            super("presenter", null, RestorePresenter.class);
        }

        @Override
        public void bind(PassResetFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (RestorePresenter) presenter;
        }

        @Override // PresenterField
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(PassResetFragment target) {
            return target.getPresenter();
        }
    }

    @Override // PresenterBinder
    public List<PresenterField<PassResetFragment>> getPresenterFields() {
        // Capacity 1 matches the single binding added below.
        List<PresenterField<PassResetFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }
}
