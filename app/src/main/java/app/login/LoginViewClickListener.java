/*
 * Click listener bound to one PassResetFragment that forwards each click, with the clicked view,
 * to the fragment's static onFirstButtonClick.
 */
package app.login;

import android.view.View;

public final class LoginViewClickListener implements View.OnClickListener {
    public final PassResetFragment fragment;

    public LoginViewClickListener(PassResetFragment passResetFragment) {
        this.fragment = passResetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PassResetFragment.onFirstButtonClick(this.fragment, view);
    }
}
