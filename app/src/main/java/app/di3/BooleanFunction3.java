/*
 * RxJava Function that casts its input to Boolean and returns whatever
 * NotificationUseCase.toggleDayAimAlarm gives for the held use case and that value.
 */
package app.di3;

import io.reactivex.functions.Function;

public final class BooleanFunction3 implements Function {
    public final NotificationUseCase owner;

    public BooleanFunction3(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return NotificationUseCase.toggleDayAimAlarm(this.owner, (Boolean) obj);
    }
}
