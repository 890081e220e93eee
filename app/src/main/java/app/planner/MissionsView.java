package app.planner;

import app.model.MissionModel;
import app.view.WorkoutTimerView;

import java.util.List;

/**
 * Adds list, scroll and dialog calls on top of WorkoutTimerView.
 */
public interface MissionsView extends WorkoutTimerView {

    void showRestrictionDialog();

    void changeItems(List<MissionModel> items);

    void scrollTo(int position);

    void showConfirmRemoveDialog(int missionId);

    void changeItem(List<MissionModel> items, int itemPosition);

    void changeHeaderStateToEdit(boolean inEditMode);
}
