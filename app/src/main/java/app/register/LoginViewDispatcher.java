package app.register;

import kotlin.Unit;

import java.util.Iterator;

/**
 * Each LoginView call becomes a command object handed to c.b before any attached view sees it, so
 * the call reaches c.b even while f is null or empty. Views in f are then called in iteration
 * order, and c.a receives the same command only when at least one view was called.
 */
public class LoginViewDispatcher extends w0.a_2<LoginView> implements LoginView {
    @Override
    public void clearData() {
        LoginViewDispatcher.HideLoadingError command = new LoginViewDispatcher.HideLoadingError();
        c.b(command);

        // With no views, the loop and c.a are both skipped; only c.b has seen this command.
        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.clearData();
            }

            c.a(command);
        }
    }

    /**
     * The string and class given to super travel with the command; a() repeats the original call
     * on whichever view it is handed.
     */
    public class HideLoadingError extends w0.b_2<LoginView> {
        HideLoadingError() {
            super("hideLoadingError", x0.b_2.class);
        }

        public void a(LoginView view) {
            view.clearData();
        }
    }


    @Override
    public void setCallback(kotlin.jvm.functions.Function0<Unit> loadingErrorAction) {
        // The action reference is not copied: the same object goes to the live views and is kept
        // in the command for later a() calls.
        LoginViewDispatcher.ShowLoadingError command = new LoginViewDispatcher.ShowLoadingError(loadingErrorAction);
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.setCallback(loadingErrorAction);
            }

            c.a(command);
        }
    }

    public class ShowLoadingError extends w0.b_2<LoginView> {
        /**
         * Final, so later a() calls always pass the action captured at construction.
         */
        public final kotlin.jvm.functions.Function0<Unit> loadingErrorAction;

        ShowLoadingError(kotlin.jvm.functions.Function0<Unit> loadingErrorAction) {
            super("showLoadingError", x0.b_2.class);
            this.loadingErrorAction = loadingErrorAction;
        }

        public void a(LoginView view) {
            view.setCallback(this.loadingErrorAction);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboard command = new HideKeyboard();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.hideKeyboard();
            }

            c.a(command);
        }
    }

    @Override
    public void showPasswordLengthError() {
        PasswordLengthError command = new PasswordLengthError();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showPasswordLengthError();
            }

            c.a(command);
        }
    }

    @Override
    public void showEmailNotEmptyError() {
        EmailNotEmptyError command = new EmailNotEmptyError();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showEmailNotEmptyError();
            }

            c.a(command);
        }
    }

    @Override
    public void showPasswordNotEmptyError() {
        PasswordNotEmptyError command = new PasswordNotEmptyError();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showPasswordNotEmptyError();
            }

            c.a(command);
        }
    }

    @Override
    public void clearEmailError() {
        ClearEmailError command = new ClearEmailError();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.clearEmailError();
            }

            c.a(command);
        }
    }

    @Override
    public void showPasswordError() {
        PasswordError command = new PasswordError();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showPasswordError();
            }

            c.a(command);
        }
    }

    @Override
    public void hideProceedButton() {
        HideProceedButton command = new HideProceedButton();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.hideProceedButton();
            }

            c.a(command);
        }
    }

    @Override
    public void showEmailError() {
        EmailError command = new EmailError();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showEmailError();
            }

            c.a(command);
        }
    }

    @Override
    public void clearPassError() {
        ClearPassError command = new ClearPassError();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.clearPassError();
            }

            c.a(command);
        }
    }

    @Override
    public void showProceedButton() {
        ShowProceedButton command = new ShowProceedButton();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.showProceedButton();
            }

            c.a(command);
        }
    }

    @Override
    public void start() {
        ShowLoadingProceedButton command = new ShowLoadingProceedButton();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.start();
            }

            c.a(command);
        }
    }

    @Override
    public void stop() {
        HideLoadingProceedButton command = new HideLoadingProceedButton();
        c.b(command);

        if (this.f != null && !this.f.isEmpty()) {
            Iterator iterator = this.f.iterator();

            while (iterator.hasNext()) {
                LoginView view = (LoginView) iterator.next();
                view.stop();
            }

            c.a(command);
        }
    }

    /**
     * The tag here is "hideProgress", not the method name; tags and Java method names are
     * independent, so renaming one leaves the other as it was.
     */
    public class HideLoadingProceedButton extends w0.b_2<LoginView> {

        HideLoadingProceedButton() {
            super("hideProgress", x0.b_2.class);
        }

        @Override
        public void a(LoginView v) {
            v.stop();
        }
    }

    /**
     * Paired with HideLoadingProceedButton through the tags "showProgress" and "hideProgress".
     */
    public class ShowLoadingProceedButton extends w0.b_2<LoginView> {

        ShowLoadingProceedButton() {
            super("showProgress", x0.b_2.class);
        }

        @Override
        public void a(LoginView v) {
            v.start();
        }
    }

    /**
     * Only this command passes x0.c_2; error commands pass x0.a_2, and button and loading commands
     * pass x0.b_2.
     */
    public class HideKeyboard extends w0.b_2<LoginView> {
        HideKeyboard() {
            super("hideSoftKeyboard", x0.c_2.class);
        }

        public void a(LoginView view) {
            view.hideKeyboard();
        }
    }

    /**
     * The tag "showPassIsIncorrectError" differs from the method name showPasswordError.
     */
    public class PasswordError extends w0.b_2<LoginView> {

        PasswordError() {
            super("showPassIsIncorrectError", x0.a_2.class);
        }

        @Override
        public void a(LoginView loginView) {
            loginView.showPasswordError();
        }
    }

    /**
     * The tag says PassIsEmpty while the method is showPasswordNotEmptyError; both name this one
     * command.
     */
    public class PasswordNotEmptyError extends w0.b_2<LoginView> {

        PasswordNotEmptyError() {
            super("showPassIsEmptyError", x0.a_2.class);
        }

        @Override
        public void a(LoginView loginView) {
            loginView.showPasswordNotEmptyError();
        }
    }

    public class PasswordLengthError extends w0.b_2<LoginView> {

        PasswordLengthError() {
            super("showPassLengthIsIncorrectError", x0.a_2.class);
        }

        @Override
        public void a(LoginView loginView) {
            loginView.showPasswordLengthError();
        }
    }

    public class EmailError extends w0.b_2<LoginView> {

        EmailError() {
            super("showEmailIsIncorrectError", x0.a_2.class);
        }

        @Override
        public void a(LoginView loginView) {
            loginView.showEmailError();
        }
    }

    /**
     * The tag says EmailIsEmpty while the method is showEmailNotEmptyError.
     */
    public class EmailNotEmptyError extends w0.b_2<LoginView> {

        EmailNotEmptyError() {
            super("showEmailIsEmptyError", x0.a_2.class);
        }

        @Override
        public void a(LoginView loginView) {
            loginView.showEmailNotEmptyError();
        }
    }

    /**
     * The tag "disableProceedButton" pairs with hideProceedButton; ShowProceedButton uses
     * "enableProceedButton".
     */
    public class HideProceedButton extends w0.b_2<LoginView> {

        HideProceedButton() {
            super("disableProceedButton", x0.b_2.class);
        }

        @Override
        public void a(LoginView loginView) {
            loginView.hideProceedButton();
        }
    }

    public class ShowProceedButton extends w0.b_2<LoginView> {

        ShowProceedButton() {
            super("enableProceedButton", x0.b_2.class);
        }

        @Override
        public void a(LoginView loginView) {
            loginView.showProceedButton();
        }
    }

    public class ClearEmailError extends w0.b_2<LoginView> {

        ClearEmailError() {
            super("clearEmailError", x0.a_2.class);
        }

        @Override
        public void a(LoginView loginView) {
            loginView.clearEmailError();
        }
    }

    public class ClearPassError extends w0.b_2<LoginView> {

        ClearPassError() {
            super("clearPassError", x0.a_2.class);
        }

        @Override
        public void a(LoginView loginView) {
            loginView.clearPassError();
        }
    }

    public class ShowErrorCommand extends w0.b_2<LoginView> {
        public final int message;

        ShowErrorCommand(int message) {
            super("showError", x0.c_2.class);
            this.message = message;
        }

        @Override // w0.b_2
        public void a(LoginView view) {
            view.setTimerState(this.message);
        }
    }

    @Override // app.view.WorkoutTimerView
    public void setTimerState(int message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        c.b(showErrorCommand);
        if (f == null || f.isEmpty()) {
            return;
        }
        for (LoginView view : f) {
            view.setTimerState(message);
        }
        c.a(showErrorCommand);
    }
}
