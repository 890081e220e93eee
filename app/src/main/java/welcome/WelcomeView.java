/*
 * Declares the one call the welcome screen accepts, which shows the player from a PlayerInfoModel.
 */
package welcome;

import com.arellomobile.mvp.MvpView;

import app.model.PlayerInfoModel;

/**
 * The welcome screen: the inline player takes back the position and play state from full-screen
 * playback.
 */
public interface WelcomeView extends MvpView {
    void showPlayer(PlayerInfoModel playerInfoModel);
}
