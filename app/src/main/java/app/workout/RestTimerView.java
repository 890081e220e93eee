/*
 * Declares the calls a rest-timer widget must handle: showing or hiding itself, progress,
 * remaining or current seconds, collapsed and expended titles and layouts, view mode, and sound on
 * or off.
 */
package app.workout;

import com.dravera.dailypower.domain.entity.workout.ViewMode;

import com.arellomobile.mvp.MvpView;

/**
 * Calls come through RestTimerViewState, which forwards each one to every attached view.
 */
public interface RestTimerView extends MvpView {
    void showView();
    void hideView();
    void showProgress(int value);
    void showCollapsedTitle(int remainingTimeSeconds);
    void showCollapsedViews();
    void showViewMode(ViewMode viewMode);
    void showCurrentSeconds(int remainingTimeSeconds);
    void showExpendedTitle(int remainingTimeSeconds);
    void turnOffSound();
    void showExpendedViews();
    void turnOnSound();
}
