package app.notification;

import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity;
import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import java.util.List;

import app.view.ProgressErrorView;

/**
 * NotificationViewDispatcher implements this interface. Each method added here needs an override
 * and a command class there.
 */
public interface NotificationView extends ProgressErrorView {
  void showTime(String text);

  void setNotificationCheck(boolean checked);

  void showDays(List<? extends DayOfWeekEntity> notification);

  void showDaySelector(List<? extends DayOfWeekEntity> notification);

  void showTimeSelector(NotificationTime notification);
}
