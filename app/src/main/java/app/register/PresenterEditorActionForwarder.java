package app.register;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PresenterEditorActionForwarder implements TextView.OnEditorActionListener {

    public final RegistrationFragment fragment;

    public PresenterEditorActionForwarder(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The boolean from RegistrationFragment.handleEditorAction is returned unchanged; true tells
        // Android the editor action was consumed.
        return this.fragment.handleEditorAction(this.fragment, view, actionId, event);
    }
}
