package app.nutrition;

import app.kotlin.ItemPair;

public final class ResultConsumer implements mb.e_2 {
    public final NutritionPresenter presenter;

    public ResultConsumer(NutritionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void c(Object p1) {
        // The cast throws ClassCastException if a non-ItemPair is passed.
        NutritionPresenter.handleRationsLoadedAction(this.presenter, (ItemPair) p1);
    }
}
