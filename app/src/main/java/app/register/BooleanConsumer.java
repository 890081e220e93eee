/*
 * RxJava consumer that hands each emitted value, cast to Boolean, to
 * RegisterPresenter.invokeRouteAfterRegistration with its stored presenter.
 */
package app.register;

import io.reactivex.functions.Consumer;

public final class BooleanConsumer implements Consumer {

    public final RegisterPresenter presenter;

    public BooleanConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegisterPresenter.invokeRouteAfterRegistration(this.presenter, (Boolean) value);
    }
}
