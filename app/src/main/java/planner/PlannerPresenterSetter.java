/*
 * Writes a presenter into PlannerFragment's presenter field, as
 * PlannerFragmentPresenterBinder.setPresenter does.
 */
package planner;

import app.planner2.PlannerFragment;

public final class PlannerPresenterSetter {

    public static void setPresenter(PlannerFragment fragment, PlannerPresenter presenter) {
        fragment.presenter = presenter;
    }
}
