/*
 * Tells the MVP library how to fill AuthFragment's presenter field. getPresenterFields hands back
 * one binding, which asks the fragment to create the presenter and later writes the presenter it
 * is given into that field.
 */
package app.auth;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenterBinders extends PresenterBinder<AuthFragment> {

    /**
     * Describes the fragment's only presenter field: no tag, type LoginPresenter.
     */
    public class PresenterBinding extends PresenterField<AuthFragment> {
        public PresenterBinding() {
            super("presenter", null, LoginPresenter.class);
        }

        public void bind(AuthFragment delegate, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library passes a presenter of another
            // type.
            delegate.presenter = (LoginPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(AuthFragment delegate) {
          // Creating the presenter is left to the fragment's own getPresenter.
          return delegate.getPresenter();
        }
    }

    public List<PresenterField<AuthFragment>> getPresenterFields() {
        // A new list is built on each call, sized for its one element.
        List<PresenterField<AuthFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinding());
        return presenterFields;
    }
}
