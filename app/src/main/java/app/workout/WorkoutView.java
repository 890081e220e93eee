package app.workout;

import com.dravera.dailypower.domain.entity.workout.ViewMode;

import u0.f_2;

/**
 * Calls come through WorkoutViewPresenter, which forwards each one to every attached view.
 */
public interface WorkoutView extends f_2 {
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
