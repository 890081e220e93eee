/*
 * RxJava Function that casts each input to NotificationTime and returns
 * NotificationUseCase.cancelAlarmTime for the held use case and that time. Any other input type
 * throws ClassCastException.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import io.reactivex.functions.Function;

public final class NotificationTimeFunction2 implements Function {
    public final NotificationUseCase owner;

    public NotificationTimeFunction2(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return NotificationUseCase.cancelAlarmTime(this.owner, (NotificationTime) obj);
    }
}
