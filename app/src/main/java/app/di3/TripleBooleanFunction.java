/*
 * Stateless RxJava Function3 shared as INSTANCE. It casts all three inputs to Boolean and returns
 * NotificationUseCase.toNotificationStatuses of them in order.
 */
package app.di3;

import io.reactivex.functions.Function3;

public final class TripleBooleanFunction implements Function3 {
    public static final TripleBooleanFunction INSTANCE = new TripleBooleanFunction();

    private TripleBooleanFunction() {
    }

    @Override // Function3
    public final Object apply(Object first, Object second, Object third) {
        return NotificationUseCase.toNotificationStatuses((Boolean) first, (Boolean) second, (Boolean) third);
    }
}
