package app.agreement;

import app.view.WorkoutTimerView;

/**
 * start, stop, setCallback and clearData, which PageScreen overrides, are inherited through
 * WorkoutTimerView.
 */
public interface PageView extends WorkoutTimerView {

  void loadPage();
}
