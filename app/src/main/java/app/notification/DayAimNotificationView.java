/*
 * Lists the calls DayAimNotificationPresenter makes through its view state and
 * DayAimNotificationFragment performs on screen, on top of ProgressErrorView's progress and error
 * calls.
 */
package app.notification;

import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity;
import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import java.util.List;

import app.view.ProgressErrorView;

/**
 * DayAimNotificationViewState implements this interface. A method added here needs an override and
 * a command class in that broadcaster.
 */
public interface DayAimNotificationView extends ProgressErrorView {
  void showTime(String text);

  void setNotificationCheck(boolean checked);

  void showDays(List<? extends DayOfWeekEntity> days);

  void showDaySelector(List<? extends DayOfWeekEntity> days);

  void showTimeSelector(NotificationTime time);
}
