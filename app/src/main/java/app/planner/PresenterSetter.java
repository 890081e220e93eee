/*
 * Static helper that writes the given presenter into the fragment's presenter field, replacing any
 * earlier one.
 */
package app.planner;

import com.dravera.dailypower.presentation.screen.planner.mission.MissionsFragment;

public final class PresenterSetter {

    public static void setPresenter(MissionsFragment fragment, MissionPlannerPresenter presenter) {
        fragment.presenter = presenter;
    }
}
