package app.register;

public final class ErrorConsumer implements mb.e_2 {

    public final RegisterPresenter presenter;

    public ErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void c(Object value) {
        // A non-Throwable value throws ClassCastException before onError is reached.
        this.presenter.onError((Throwable) value);
    }
}
