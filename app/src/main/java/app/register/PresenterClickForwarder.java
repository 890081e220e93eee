/*
 * Click listener that forwards each click and its view to the static
 * RegistrationFragment.onSubmitClick, passing the fragment stored in presenter.
 */
package app.register;

import android.view.View;

public final class PresenterClickForwarder implements View.OnClickListener {

    public final RegistrationFragment presenter;

    public PresenterClickForwarder(RegistrationFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        RegistrationFragment.onSubmitClick(this.presenter, view);
    }
}
