/*
 * Moxy binder for SettingsFragment. getPresenterFields hands Moxy one PresenterBinding, which gets
 * the presenter from the fragment's getPresenter and, through bind, stores the instance Moxy
 * returns in the fragment's presenter field.
 */
package app.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fragment's one presenter field, "presenter", to the presenter its injection gave it.
 */
public class SettingsFragmentPresenterBinder extends PresenterBinder<SettingsFragment> {

    public class PresenterBinding extends PresenterField<SettingsFragment> {
        public PresenterBinding() {
            super("presenter", null, SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException unless the presenter passed in is a
            // SettingsPresenter.
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment target) {
            return target.getPresenter();
        }
    }

    @Override
    public List<PresenterField<SettingsFragment>> getPresenterFields() {
        // A new list on each call, sized for its single binding.
        List<PresenterField<SettingsFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinding());
        return presenterFields;
    }
}
