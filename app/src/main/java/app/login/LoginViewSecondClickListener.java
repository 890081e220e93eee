/*
 * Click listener bound to one PassResetFragment that forwards each click, with the clicked view,
 * to the fragment's static onSecondButtonClick.
 */
package app.login;

import android.view.View;

public final class LoginViewSecondClickListener implements View.OnClickListener {
    public final PassResetFragment fragment;

    public LoginViewSecondClickListener(PassResetFragment passResetFragment) {
        this.fragment = passResetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PassResetFragment.onSecondButtonClick(this.fragment, view);
    }
}
