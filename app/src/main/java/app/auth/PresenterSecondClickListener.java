/*
 * Click listener that forwards each click to AuthFragment's static onForgotClick, together with
 * the captured fragment and the clicked view.
 */
package app.auth;

import android.view.View;

public final class PresenterSecondClickListener implements View.OnClickListener {
    public final AuthFragment fragment;

    public PresenterSecondClickListener(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    public final void onClick(View view) {
        AuthFragment.onForgotClick(this.fragment, view);
    }
}
