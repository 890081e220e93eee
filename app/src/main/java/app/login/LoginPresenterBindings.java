package app.login;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares exactly one binding, for the fragment's presenter field.
 */
public class LoginPresenterBindings extends u0.g_2<PassResetFragment> {
    public class LoginPresenterBinding extends v0.a_2<PassResetFragment> {
        public LoginPresenterBinding() {
            super("presenter", v0.b_2.LOCAL
                    , null, RestorePresenter.class);
        }

        @Override
        public void a(PassResetFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException for any presenter that is not a RestorePresenter.
            target.presenter = (RestorePresenter) presenter;
        }

        @Override // v0.a_2
        public com.arellomobile.mvp.MvpPresenter<?> e(PassResetFragment target) {
            return target.getPresenter();
        }
    }

    @Override // u0.g_2
    public List<v0.a_2<PassResetFragment>> a() {
        // The capacity of 1 matches the single binding added.
        List<v0.a_2<PassResetFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new LoginPresenterBinding());
        return presenterBindings;
    }
}
