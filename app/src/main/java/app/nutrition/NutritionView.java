package app.nutrition;

import app.model.NutritionModel;
import app.model.PlayerInfoModel;
import app.view.WorkoutTimerView;

import java.util.List;

/**
 * start, stop, clearData and setCallback are not declared here; they come in through
 * WorkoutTimerView.
 */
public interface NutritionView extends WorkoutTimerView {
    void showContainer();
    void showData(List<NutritionModel<Object>> models, int tabIndex);
    void hideContainer();
    void seekToPosition(PlayerInfoModel playerInfoModel);
    void setTabTitles(String first, String second);
    void stopPlayer();
}
