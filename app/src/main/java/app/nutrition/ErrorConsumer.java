/*
 * Forwards each RxJava error to the presenter's handleRationsLoadedActionError, casting the
 * untyped item to Throwable.
 */
package app.nutrition;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final NutritionPresenter presenter;

    public ErrorConsumer(NutritionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object p1) {
        // A non-Throwable item here raises ClassCastException.
        this.presenter.handleRationsLoadedActionError((Throwable) p1);
    }
}
