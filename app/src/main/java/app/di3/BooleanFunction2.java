/*
 * RxJava Function that casts its input to Boolean and returns whatever
 * NotificationUseCase.toggleWorkout gives for the held use case and that value.
 */
package app.di3;

import io.reactivex.functions.Function;

public final class BooleanFunction2 implements Function {
    public final NotificationUseCase owner;

    public BooleanFunction2(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return NotificationUseCase.toggleWorkout(this.owner, (Boolean) obj);
    }
}
