/*
 * Tells the MVP library how to fill the single presenter field of MissionsFragment.
 * getPresenterFields returns one PresenterBinding. The library obtains the presenter through
 * providePresenter, which asks the fragment's getPresenter(), and injects it back through bind.
 */
package app.planner;

import com.dravera.dailypower.presentation.screen.planner.mission.MissionsFragment;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class MissionsPresenterBinder extends PresenterBinder<MissionsFragment> {

    @Override
    public List<PresenterField<MissionsFragment>> getPresenterFields() {
        List<PresenterField<MissionsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinding());

        return presenters;
    }

    public class PresenterBinding extends PresenterField<MissionsFragment> {

        public PresenterBinding() {
            // Registers under the tag "presenter" for MissionPlannerPresenter.
            super("presenter", null, MissionPlannerPresenter.class);
        }

        @Override
        public void bind(MissionsFragment instance, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast assumes the library passes the MissionPlannerPresenter type registered in
            // the constructor; any other type throws ClassCastException.
            instance.presenter = (MissionPlannerPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(MissionsFragment instance) {
            return instance.getPresenter();
        }
    }
}
