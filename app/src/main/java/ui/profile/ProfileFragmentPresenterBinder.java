/*
 * Lets Moxy fill ProfileFragment's presenter field. getPresenterFields builds a new one-entry list
 * on every call. Its binding gets the instance from the fragment and writes it back into the
 * field.
 */
package ui.profile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fragment's one presenter field, "presenter", to the presenter its injection gave it.
 */
public class ProfileFragmentPresenterBinder extends PresenterBinder<ProfileFragment> {

    public class PresenterBinding extends PresenterField<ProfileFragment> {
        public PresenterBinding() {
            // Registers the field under the tag "presenter", with no presenter id and the type
            // ProfilePresenter.
            super("presenter", null, ProfilePresenter.class);
        }

        @Override
        public void bind(ProfileFragment target, MvpPresenter presenter) {
            // The cast fails if Moxy passes a presenter that is not a ProfilePresenter.
            target.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileFragment target) {
            return target.getPresenter();
        }
    }

    @Override
    public List<PresenterField<ProfileFragment>> getPresenterFields() {
        List<PresenterField<ProfileFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinding());
        return presenterFields;
    }
}
