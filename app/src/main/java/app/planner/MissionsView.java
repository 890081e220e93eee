package app.planner;

import app.model.MissionModel;
import app.view.ProgressErrorView;

import java.util.List;

/**
 * Adds list, scroll and dialog calls on top of ProgressErrorView.
 */
public interface MissionsView extends ProgressErrorView {

    void showRestrictionDialog();

    void changeItems(List<MissionModel> items);

    void scrollTo(int position);

    void showConfirmRemoveDialog(int missionId);

    void changeItem(List<MissionModel> items, int itemPosition);

    void changeHeaderStateToEdit(boolean inEditMode);
}
