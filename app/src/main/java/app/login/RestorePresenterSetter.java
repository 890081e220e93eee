/*
 * Lets code outside PassResetFragment put a RestorePresenter into the fragment's presenter field,
 * replacing any earlier value.
 */
package app.login;

public final class RestorePresenterSetter {
    public static void setPresenter(PassResetFragment passResetFragment, RestorePresenter restorePresenter) {
        // Writes the field directly, so it must stay visible to this package.
        passResetFragment.presenter = restorePresenter;
    }
}
