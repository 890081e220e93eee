package app.login;

import kotlin.Unit;

import java.util.Set;

/**
 * Every LoginView call follows one pattern. A new command is made and given to c.b, the same call
 * is made directly on each view in f, and then the command is given to c.a. Each command's a(...)
 * must call the same view method as its loop, so views reached either way get the same effect.
 */
public class LoginViewDispatcher extends w0.a_2<LoginView> implements LoginView {

    /**
     * The constructor gets "hideLoadingError" while the command runs clearData. Search by that
     * string, not by the method name.
     */
    public class HideLoadingErrorCommand extends w0.b_2<LoginView> {
        HideLoadingErrorCommand() {
            super("hideLoadingError", x0.b_2.class);
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.clearData();
        }
    }

    @Override // app.view.WorkoutTimerView
    public void clearData() {
        // Each call makes its own command object, so two calls give two distinct commands.
        HideLoadingErrorCommand hideLoadingErrorCommand = new HideLoadingErrorCommand();
        c.b(hideLoadingErrorCommand);
        Set set = this.f;
        // With f null or empty the method returns after c.b, and c.a is never called for this
        // command. Every method below keeps this rule.
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            loginView.clearData();
        }
        // c.a runs only after every view in f has handled the call.
        c.a(hideLoadingErrorCommand);
    }

    /**
     * Stores the callback so that views reached through the command get the same object the loop
     * passes directly. This command is given "showLoadingError".
     */
    public class ShowLoadingErrorCommand extends w0.b_2<LoginView> {
        public final kotlin.jvm.functions.Function0<Unit> errorCallback;

        ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> callback) {
            super("showLoadingError", x0.b_2.class);
            this.errorCallback = callback;
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.setCallback(this.errorCallback);
        }
    }

    @Override // app.view.WorkoutTimerView
    public void setCallback(kotlin.jvm.functions.Function0<Unit> callback) {
        ShowLoadingErrorCommand showLoadingErrorCommand = new ShowLoadingErrorCommand(callback);
        c.b(showLoadingErrorCommand);
        Set set = this.f;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            // Each view receives the caller's callback reference itself.
            loginView.setCallback(callback);
        }
        c.a(showLoadingErrorCommand);
    }

    /**
     * The only command given x0.c_2; keep that class if the command is copied.
     */
    public class HideSoftKeyboardCommand extends w0.b_2<LoginView> {
        HideSoftKeyboardCommand() {
            super("hideSoftKeyboard", x0.c_2.class);
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.hideSoftKeyboard();
        }
    }

    @Override // app.login.LoginView
    public void hideSoftKeyboard() {
        HideSoftKeyboardCommand hideSoftKeyboardCommand = new HideSoftKeyboardCommand();
        c.b(hideSoftKeyboardCommand);
        Set set = this.f;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            loginView.hideSoftKeyboard();
        }
        c.a(hideSoftKeyboardCommand);
    }

    /**
     * The email error commands take x0.a_2 where the button, progress and callback commands take
     * x0.b_2; keep the class when adding a similar command.
     */
    public class ShowEmailIsEmptyErrorCommand extends w0.b_2<LoginView> {
        ShowEmailIsEmptyErrorCommand() {
            super("showEmailIsEmptyError", x0.a_2.class);
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.showEmailIsEmptyError();
        }
    }

    @Override // app.login.LoginView
    public void showEmailIsEmptyError() {
        ShowEmailIsEmptyErrorCommand showEmailIsEmptyErrorCommand = new ShowEmailIsEmptyErrorCommand();
        c.b(showEmailIsEmptyErrorCommand);
        Set set = this.f;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            loginView.showEmailIsEmptyError();
        }
        c.a(showEmailIsEmptyErrorCommand);
    }

    public class ClearEmailErrorCommand extends w0.b_2<LoginView> {
        ClearEmailErrorCommand() {
            super("clearEmailError", x0.a_2.class);
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.clearEmailError();
        }
    }

    @Override // app.login.LoginView
    public void clearEmailError() {
        ClearEmailErrorCommand clearEmailErrorCommand = new ClearEmailErrorCommand();
        c.b(clearEmailErrorCommand);
        Set set = this.f;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            loginView.clearEmailError();
        }
        c.a(clearEmailErrorCommand);
    }

    public class ShowEmailIsIncorrectErrorCommand extends w0.b_2<LoginView> {
        ShowEmailIsIncorrectErrorCommand() {
            super("showEmailIsIncorrectError", x0.a_2.class);
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.showEmailIsIncorrectError();
        }
    }

    @Override // app.login.LoginView
    public void showEmailIsIncorrectError() {
        ShowEmailIsIncorrectErrorCommand showEmailIsIncorrectErrorCommand = new ShowEmailIsIncorrectErrorCommand();
        c.b(showEmailIsIncorrectErrorCommand);
        Set set = this.f;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            loginView.showEmailIsIncorrectError();
        }
        c.a(showEmailIsIncorrectErrorCommand);
    }

    public class EnableProceedButtonCommand extends w0.b_2<LoginView> {
        EnableProceedButtonCommand() {
            super("enableProceedButton", x0.b_2.class);
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.enableProceedButton();
        }
    }

    @Override // app.login.LoginView
    public void enableProceedButton() {
        EnableProceedButtonCommand enableProceedButtonCommand = new EnableProceedButtonCommand();
        c.b(enableProceedButtonCommand);
        Set set = this.f;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            loginView.enableProceedButton();
        }
        c.a(enableProceedButtonCommand);
    }

    public class DisableProceedButtonCommand extends w0.b_2<LoginView> {
        DisableProceedButtonCommand() {
            super("disableProceedButton", x0.b_2.class);
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.disableProceedButton();
        }
    }

    @Override // app.login.LoginView
    public void disableProceedButton() {
        DisableProceedButtonCommand disableProceedButtonCommand = new DisableProceedButtonCommand();
        c.b(disableProceedButtonCommand);
        Set set = this.f;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            loginView.disableProceedButton();
        }
        c.a(disableProceedButtonCommand);
    }

    /**
     * This is given "showProgress" but calls start, and HideProgressCommand likewise pairs
     * "hideProgress" with stop.
     */
    public class ShowProgressCommand extends w0.b_2<LoginView> {
        ShowProgressCommand() {
            super("showProgress", x0.b_2.class);
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.start();
        }
    }

    @Override // app.view.WorkoutTimerView
    public void start() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        c.b(showProgressCommand);
        Set set = this.f;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            loginView.start();
        }
        c.a(showProgressCommand);
    }

    public class HideProgressCommand extends w0.b_2<LoginView> {
        HideProgressCommand() {
            super("hideProgress", x0.b_2.class);
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.stop();
        }
    }

    @Override // app.view.WorkoutTimerView
    public void stop() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        c.b(hideProgressCommand);
        Set set = this.f;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (LoginView loginView : this.f) {
            loginView.stop();
        }
        c.a(hideProgressCommand);
    }

    public class ShowErrorCommand extends w0.b_2<LoginView> {
        public final int message;

        ShowErrorCommand(int message) {
            super("showError", x0.c_2.class);
            this.message = message;
        }

        @Override // w0.b_2
        public void a(LoginView loginView) {
            loginView.setTimerState(this.message);
        }
    }

    @Override // app.view.WorkoutTimerView
    public void setTimerState(int message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        c.b(showErrorCommand);
        if (f == null || f.isEmpty()) {
            return;
        }
        for (LoginView loginView : f) {
            loginView.setTimerState(message);
        }
        c.a(showErrorCommand);
    }
}
