/*
 * Writes a LoginPresenter straight into an AuthFragment's presenter field.
 */
package app.auth;

public final class PresenterInjector {
    public static void setPresenter(AuthFragment fragment, LoginPresenter presenter) {
        fragment.presenter = presenter;
    }
}
