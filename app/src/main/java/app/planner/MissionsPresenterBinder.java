package app.planner;

import com.dravera.dailypower.presentation.screen.planner.mission.MissionsFragment;

import java.util.ArrayList;
import java.util.List;

public class MissionsPresenterBinder extends u0.g_2<MissionsFragment> {

    @Override
    public List<v0.a_2<MissionsFragment>> a() {
        // The capacity of 1 matches the single provider added below.
        List<v0.a_2<MissionsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterProvider());

        return presenters;
    }

    public class PresenterProvider extends v0.a_2<MissionsFragment> {

        public PresenterProvider() {
            // Registers under the tag "presenter" with LOCAL scope for MissionPlannerPresenter.
            super("presenter", v0.b_2.LOCAL, null, MissionPlannerPresenter.class);
        }

        /**
         * The cast throws ClassCastException if the presenter is not a MissionPlannerPresenter.
         */
        @Override
        public void a(MissionsFragment instance, com.arellomobile.mvp.MvpPresenter presenter) {
            instance.presenter = (MissionPlannerPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> e(MissionsFragment instance) {
            return instance.getPresenter();
        }
    }
}
