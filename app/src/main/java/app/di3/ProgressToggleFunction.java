/*
 * RxJava Function that casts its input to Boolean and returns whatever
 * NotificationUseCase.toggleWorkoutAlarm gives for the held use case and that value.
 */
package app.di3;

import io.reactivex.functions.Function;

public final class ProgressToggleFunction implements Function {
    public final NotificationUseCase owner;

    public ProgressToggleFunction(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return NotificationUseCase.toggleWorkoutAlarm(this.owner, (Boolean) obj);
    }
}
