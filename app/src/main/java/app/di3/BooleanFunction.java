/*
 * RxJava Function that casts its input to Boolean and returns whatever
 * NotificationUseCase.toggleNotifications gives for the held use case and that value.
 */
package app.di3;

import io.reactivex.functions.Function;

public final class BooleanFunction implements Function {
    public final NotificationUseCase owner;

    public BooleanFunction(NotificationUseCase notificationUseCase) {
        this.owner = notificationUseCase;
    }

    @Override // Function
    public final Object apply(Object obj) {
        return NotificationUseCase.toggleNotifications(this.owner, (Boolean) obj);
    }
}
