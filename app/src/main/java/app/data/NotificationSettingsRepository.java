/*
 * Declares notification settings as RxJava calls: reads return a Single holding a flag, a
 * NotificationTime or a day list, and changes return a Completable that signals only success or
 * error.
 */
package app.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity;
import com.dravera.dailypower.domain.entity.profile.NotificationTime;


import java.util.List;

public interface NotificationSettingsRepository {

    Single<Boolean> isSoundEnabled();

    /**
     * Completes without a value, so a caller that needs the resulting state has to query it
     * separately.
     */
    Completable toggleNotifications();

    /**
     * getDaysOfWeek and getDaysOfWeekSetting both return day lists.
     */
    Single<List<DayOfWeekEntity>> getDaysOfWeek();

    Completable enableNotifications();

    Completable setNotificationTime(NotificationTime notificationTime);

    Single<List<DayOfWeekEntity>> getDaysOfWeekSetting();

    /**
     * Accepts a list of any DayOfWeekEntity subtype, as updateDaysOfWeek does.
     */
    Completable setDaysOfWeek(List<? extends DayOfWeekEntity> daysOfWeek);

    Completable resetNotifications();

    Completable scheduleNotifications();

    Single<NotificationTime> getNotificationTime();

    Single<Boolean> isVibrationEnabled();

    Completable disableNotifications();

    Completable clearNotifications();

    /**
     * Yields the same NotificationTime type as getNotificationTime.
     */
    Single<NotificationTime> getTimeSetting();

    Single<Boolean> isNotificationsEnabled();

    /**
     * Takes the same NotificationTime type as setNotificationTime.
     */
    Completable updateNotificationTime(NotificationTime notificationTime);

    /**
     * The wildcard lets a caller pass a list of a DayOfWeekEntity subtype without converting it to
     * List<DayOfWeekEntity>.
     */
    Completable updateDaysOfWeek(List<? extends DayOfWeekEntity> daysOfWeek);
}
