/*
 * Registers WelcomeFragment's one Moxy presenter field. Moxy reads the list from
 * getPresenterFields, takes the instance from the fragment's getPresenter and stores it back in
 * the field through bind.
 */
package welcome;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fragment's one presenter field, "presenter", to the presenter its injection gave it.
 */
public class WelcomeFragmentPresenterBinder extends PresenterBinder<WelcomeFragment> {

    public class PresenterBinding extends PresenterField<WelcomeFragment> {
        public PresenterBinding() {
            // The field is tagged "presenter", has no presenter id and is typed as
            // WelcomePresenter.
            super("presenter", null, WelcomePresenter.class);
        }

        @Override
        public void bind(WelcomeFragment target, MvpPresenter presenter) {
            // A presenter of any other class fails the cast here.
            target.presenter = (WelcomePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WelcomeFragment target) {
            return target.getPresenter();
        }
    }

    @Override
    public List<PresenterField<WelcomeFragment>> getPresenterFields() {
        List<PresenterField<WelcomeFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinding());
        return presenterFields;
    }
}
