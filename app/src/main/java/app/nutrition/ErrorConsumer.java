package app.nutrition;

public final class ErrorConsumer implements mb.e_2 {
    public final NutritionPresenter presenter;

    public ErrorConsumer(NutritionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void c(Object p1) {
        // The cast throws ClassCastException if a non-Throwable is passed.
        this.presenter.handleRationsLoadedActionError((Throwable) p1);
    }
}
