package app.register;

public final class BooleanConsumer implements mb.e_2 {

    public final RegisterPresenter presenter;

    public BooleanConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void c(Object value) {
        // A non-Boolean value throws ClassCastException; null passes the cast unchanged.
        RegisterPresenter.invokeRouteAfterRegistration(this.presenter, (Boolean) value);
    }
}
