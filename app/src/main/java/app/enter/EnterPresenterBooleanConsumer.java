/*
 * RxJava Consumer that casts each emitted item to Boolean and passes it, with the captured
 * presenter, to the static EnterPresenter.onRouteResult.
 */
package app.enter;

import java.io.IOException;

import io.reactivex.functions.Consumer;

import org.xmlpull.v1.XmlPullParserException;

public final class EnterPresenterBooleanConsumer implements Consumer {

    public final EnterPresenter presenter;

    public EnterPresenterBooleanConsumer(EnterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) throws IOException, XmlPullParserException {
        // A non-Boolean item throws ClassCastException, and IO or XML parser errors from
        // onRouteResult propagate to the caller.
        EnterPresenter.onRouteResult(presenter, (Boolean) object);
    }
}
