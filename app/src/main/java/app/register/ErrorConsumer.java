/*
 * RxJava consumer that passes each received value to the presenter's onError, casting it to
 * Throwable first.
 */
package app.register;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public final RegisterPresenter presenter;

    public ErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        this.presenter.onError((Throwable) value);
    }
}
