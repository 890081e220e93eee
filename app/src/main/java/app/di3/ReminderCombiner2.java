/*
 * RxJava BiFunction that takes a List and a NotificationTime, in that order. It returns
 * NotificationUseCase.createDayAimStatus for them, also passing the Boolean flag fixed at
 * construction.
 */
package app.di3;

import com.dravera.dailypower.domain.entity.profile.NotificationTime;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class ReminderCombiner2 implements BiFunction {
    public final Boolean flag;

    public ReminderCombiner2(Boolean flag) {
        this.flag = flag;
    }

    @Override // BiFunction
    public final Object apply(Object first, Object second) {
        return NotificationUseCase.createDayAimStatus(this.flag, (List) first, (NotificationTime) second);
    }
}
