/*
 * Lists the calls NutritionPresenter makes on its screen: container visibility, data for a tab,
 * tab titles, and seeking and stopping the player, on top of ProgressErrorView.
 */
package app.nutrition;

import app.model.NutritionModel;
import app.model.PlayerInfoModel;
import app.view.ProgressErrorView;

import java.util.List;

/**
 * showProgress, hideProgress, hideLoadingError and showLoadingError are not declared here; they come
 * in through ProgressErrorView.
 */
public interface NutritionView extends ProgressErrorView {
    void showContainer();
    void showData(List<NutritionModel<Object>> models, int tabIndex);
    void hideContainer();
    void seekToPosition(PlayerInfoModel playerInfoModel);
    void setTabTitles(String first, String second);
    void stopPlayer();
}
