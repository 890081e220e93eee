/*
 * Lists what WorkoutNotificationPresenter may ask of its screen: formatted time text, switch
 * state, day labels and the two pickers. The progress and error calls come on top of these from
 * ProgressErrorView.
 */
package app.notification;

import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity;
import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import java.util.List;

import app.view.ProgressErrorView;

/**
 * WorkoutNotificationViewState implements this interface. Each method added here needs an override
 * and a command class there.
 */
public interface WorkoutNotificationView extends ProgressErrorView {
  void showTime(String text);

  void setNotificationCheck(boolean checked);

  void showDays(List<? extends DayOfWeekEntity> days);

  void showDaySelector(List<? extends DayOfWeekEntity> days);

  void showTimeSelector(NotificationTime time);
}
