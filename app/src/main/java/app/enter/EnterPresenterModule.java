/*
 * Tells the MVP library how to create and store EnterActivity's presenter. getPresenterFields
 * returns a single binding: its providePresenter asks the activity to build the presenter, and its
 * bind writes the result into the activity's presenter field.
 */
package app.enter;

import com.dravera.dailypower.presentation.activity.enter.EnterActivity;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class EnterPresenterModule extends PresenterBinder<EnterActivity> {

    @Override
    public List<PresenterField<EnterActivity>> getPresenterFields() {
        // Capacity matches the single binding added below.
        List<PresenterField<EnterActivity>> list = new ArrayList<>(1);
        list.add(new EnterPresenterBinding());

        return list;
    }

    public class EnterPresenterBinding extends PresenterField<EnterActivity> {

        public EnterPresenterBinding() {
            // The presenter is held in the field tagged "presenter". It is
            // created through EnterActivity.createPresenter, not injected.
            super("presenter", null, EnterPresenter.class);
        }

        @Override
        public void bind(EnterActivity target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library supplies a presenter of another
            // type.
            target.presenter = (EnterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EnterActivity target) {
            return target.createPresenter();
        }
    }
}
