/*
 * Forwards keyboard editor actions from a text field to AuthFragment's static onEditorAction,
 * along with the fragment captured at construction. That method's boolean result tells Android
 * whether the action was consumed.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PresenterEditorActionListener implements TextView.OnEditorActionListener {
    public final AuthFragment fragment;

    public PresenterEditorActionListener(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return AuthFragment.onEditorAction(this.fragment, textView, i, keyEvent);
    }
}
