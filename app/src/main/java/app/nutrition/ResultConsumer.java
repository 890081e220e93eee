/*
 * Forwards each item from an RxJava stream, cast to ItemPair, to the presenter's static
 * rations-loaded handler along with the stored presenter.
 */
package app.nutrition;

import app.kotlin.ItemPair;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {
    /**
     * Fixed at construction; every accept call hands this instance to the handler.
     */
    public final NutritionPresenter presenter;

    public ResultConsumer(NutritionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object p1) {
        // The cast throws ClassCastException if a non-ItemPair is passed.
        NutritionPresenter.handleRationsLoadedAction(this.presenter, (ItemPair) p1);
    }
}
