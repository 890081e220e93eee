/*
 * Writes a presenter straight into EnterActivity's presenter field, the same field the module
 * binding sets.
 */
package app.enter;

import com.dravera.dailypower.presentation.activity.enter.EnterActivity;

public final class EnterPresenterSetter {

    public static void setPresenter(EnterActivity target, EnterPresenter presenter) {
        target.presenter = presenter;
    }
}
