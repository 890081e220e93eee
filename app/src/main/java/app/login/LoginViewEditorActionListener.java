/*
 * Editor action listener bound to one PassResetFragment that passes the text view, action id and
 * key event to handleEditorAction. That method's boolean is returned unchanged, telling the
 * framework whether the action was consumed.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

public final class LoginViewEditorActionListener implements TextView.OnEditorActionListener {
    public final PassResetFragment fragment;

    public LoginViewEditorActionListener(PassResetFragment passResetFragment) {
        this.fragment = passResetFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return PassResetFragment.handleEditorAction(this.fragment, textView, i, keyEvent);
    }
}
