package app.register;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PresenterEditorActionForwarder implements TextView.OnEditorActionListener {

    public final RegistrationFragment presenter;

    public PresenterEditorActionForwarder(RegistrationFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The boolean from RegistrationFragment.handleEditorAction is returned unchanged; true tells
        // Android the editor action was consumed.
        return this.presenter.handleEditorAction(this.presenter, view, actionId, event);
    }
}
