/*
 * Click listener that forwards each click to AuthFragment's static onSignInClick, together with
 * the captured fragment and the clicked view.
 */
package app.auth;

import android.view.View;

public final class PresenterEmailClickListener implements View.OnClickListener {
    public final AuthFragment fragment;

    public PresenterEmailClickListener(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    public final void onClick(View view) {
        AuthFragment.onSignInClick(this.fragment, view);
    }
}
