package app.data;

import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity;
import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import hb.q_2;

import java.util.List;

public interface NotificationSettingsRepository {

    q_2<Boolean> isSoundEnabled();

    hb.b_2 toggleNotifications();

    /**
     * getDaysOfWeek and getDaysOfWeekSetting both return day lists.
     */
    q_2<List<DayOfWeekEntity>> getDaysOfWeek();

    hb.b_2 cancelNotifications();

    hb.b_2 setNotificationTime(NotificationTime notificationTime);

    q_2<List<DayOfWeekEntity>> getDaysOfWeekSetting();

    /**
     * Accepts a list of any DayOfWeekEntity subtype, as updateDaysOfWeek does.
     */
    hb.b_2 setDaysOfWeek(List<? extends DayOfWeekEntity> daysOfWeek);

    hb.b_2 resetNotifications();

    hb.b_2 scheduleNotifications();

    q_2<NotificationTime> getNotificationTime();

    q_2<Boolean> isVibrationEnabled();

    hb.b_2 enableNotifications();

    hb.b_2 clearNotifications();

    q_2<NotificationTime> getTimeSetting();

    q_2<Boolean> isNotificationsEnabled();

    /**
     * Takes the same NotificationTime type as setNotificationTime.
     */
    hb.b_2 updateNotificationTime(NotificationTime notificationTime);

    hb.b_2 updateDaysOfWeek(List<? extends DayOfWeekEntity> daysOfWeek);
}
