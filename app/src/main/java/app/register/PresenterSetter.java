/*
 * Static helper that assigns a presenter directly to the fragment's presenter field.
 */
package app.register;

final public class PresenterSetter {
    public static void setPresenter(final RegistrationFragment object, final RegisterPresenter presenter) {
        object.presenter = presenter;
    }
}
