/*
 * Moxy view state for the registration screen: it turns every RegisterView and ProgressErrorView
 * call into one of its inner command classes, which mViewCommands may keep so that views attaching
 * later get the call replayed through apply(). Field error and clear calls use
 * AddToEndSingleStrategy, so each kind keeps only its newest call. Keyboard hiding and showError
 * use SkipStrategy and reach only the views attached at the time. Progress, loading-error and
 * button calls use OneExecutionStateStrategy. Several tags differ from the method names, for
 * example showPassLengthIsIncorrectError for showPasswordLengthError.
 */
package app.register;

import kotlin.Unit;

import java.util.Iterator;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Each RegisterView call becomes a command object handed to mViewCommands.beforeApply before any
 * attached view sees it, so the call reaches mViewCommands.beforeApply even while mViews is null or
 * empty. Views in mViews are then called in iteration order, and mViewCommands.afterApply receives
 * the same command only when at least one view was called.
 */
public class RegisterViewState extends MvpViewState<RegisterView> implements RegisterView {
    /**
     * hideLoadingError and showLoadingError are separate OneExecutionStateStrategy commands, so
     * with no view attached a show followed by a hide both stay queued, and a later view receives
     * them in that order.
     */
    @Override
    public void hideLoadingError() {
        RegisterViewState.HideLoadingError command = new RegisterViewState.HideLoadingError();
        mViewCommands.beforeApply(command);

        // With no views, the loop and mViewCommands.afterApply are both skipped; only
        // mViewCommands.beforeApply has seen this command.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            // The Iterator is raw, so each element is cast back to RegisterView before the call;
            // every Iterator loop below does the same.
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.hideLoadingError();
            }

            // Skipped when no view is attached or when a view's call throws. Under
            // OneExecutionStateStrategy, a command that never gets here stays queued for the next
            // attached view.
            mViewCommands.afterApply(command);
        }
    }

    /**
     * The string and class given to super travel with the command; apply() repeats the original call
     * on whichever view it is handed.
     */
    public class HideLoadingError extends ViewCommand<RegisterView> {
        HideLoadingError() {
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        public void apply(RegisterView view) {
            view.hideLoadingError();
        }
    }


    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> loadingErrorAction) {
        // The action reference is not copied: the same object goes to the live views and is kept
        // in the command for later apply() calls.
        RegisterViewState.ShowLoadingError command = new RegisterViewState.ShowLoadingError(loadingErrorAction);
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.showLoadingError(loadingErrorAction);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowLoadingError extends ViewCommand<RegisterView> {
        /**
         * Final, so later apply() calls always pass the action captured at construction.
         */
        public final kotlin.jvm.functions.Function0<Unit> loadingErrorAction;

        ShowLoadingError(kotlin.jvm.functions.Function0<Unit> loadingErrorAction) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.loadingErrorAction = loadingErrorAction;
        }

        public void apply(RegisterView view) {
            view.showLoadingError(this.loadingErrorAction);
        }
    }

    /**
     * HideKeyboard passes the tag hideSoftKeyboard with SkipStrategy, so hideKeyboard() with no
     * view attached hides nothing and is not kept for later.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboard command = new HideKeyboard();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.hideKeyboard();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * PasswordLengthError is an AddToEndSingleStrategy command tagged
     * showPassLengthIsIncorrectError, so repeating this call leaves one such command queued, not
     * several.
     */
    @Override
    public void showPasswordLengthError() {
        PasswordLengthError command = new PasswordLengthError();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.showPasswordLengthError();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * EmailEmptyError, tagged showEmailIsEmptyError, is a different kind from EmailError, so an
     * empty-email command and an invalid-email command can both be queued at once.
     */
    @Override
    public void showEmailEmptyError() {
        EmailEmptyError command = new EmailEmptyError();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.showEmailEmptyError();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Like the email case, PasswordEmptyError is its own kind, tagged showPassIsEmptyError, kept
     * beside PasswordError and PasswordLengthError rather than in place of them.
     */
    @Override
    public void showPasswordEmptyError() {
        PasswordEmptyError command = new PasswordEmptyError();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.showPasswordEmptyError();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * ClearEmailError is separate from the email error commands. After showEmailError,
     * clearEmailError and showEmailError, the kept queue holds ClearEmailError and then
     * EmailError, so a view attaching later ends with the error shown, matching the last call.
     */
    @Override
    public void clearEmailError() {
        ClearEmailError command = new ClearEmailError();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.clearEmailError();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * After showPasswordError and then clearPassError, both commands are kept in that order, so a
     * view attaching later first shows the error and then clears it.
     */
    @Override
    public void showPasswordError() {
        PasswordError command = new PasswordError();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.showPasswordError();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Under OneExecutionStateStrategy, calling disableProceedButton and then enableProceedButton
     * with no view attached queues both, and the next view runs disable and then enable, once
     * each.
     */
    @Override
    public void disableProceedButton() {
        DisableProceedButton command = new DisableProceedButton();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.disableProceedButton();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * EmailError is tagged showEmailIsIncorrectError, not showEmailError.
     */
    @Override
    public void showEmailError() {
        EmailError command = new EmailError();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.showEmailError();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Here the tag and the method name match, unlike the password error commands.
     */
    @Override
    public void clearPassError() {
        ClearPassError command = new ClearPassError();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.clearPassError();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Neither button command carries state, so the order of the queued calls alone decides the
     * button's final state when they are replayed.
     */
    @Override
    public void enableProceedButton() {
        EnableProceedButton command = new EnableProceedButton();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.enableProceedButton();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Progress calls use OneExecutionStateStrategy like the button calls, not
     * AddToEndSingleStrategy like the field errors.
     */
    @Override
    public void showProgress() {
        ShowProgress command = new ShowProgress();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.showProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideProgress() {
        HideProgress command = new HideProgress();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                RegisterView view = (RegisterView) iterator.next();
                view.hideProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * HideProgress and ShowProgress are separate classes, so mViewCommands can hold one of each
     * and replay them in call order.
     */
    public class HideProgress extends ViewCommand<RegisterView> {

        HideProgress() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterView v) {
            v.hideProgress();
        }
    }

    public class ShowProgress extends ViewCommand<RegisterView> {

        ShowProgress() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterView v) {
            v.showProgress();
        }
    }

    /**
     * Only this command passes SkipStrategy; error commands pass AddToEndSingleStrategy, and button and loading commands
     * pass OneExecutionStateStrategy.
     */
    public class HideKeyboard extends ViewCommand<RegisterView> {
        HideKeyboard() {
            super("hideSoftKeyboard", SkipStrategy.class);
        }

        public void apply(RegisterView view) {
            view.hideKeyboard();
        }
    }

    /**
     * The tag "showPassIsIncorrectError" differs from the method name showPasswordError.
     */
    public class PasswordError extends ViewCommand<RegisterView> {

        PasswordError() {
            super("showPassIsIncorrectError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RegisterView loginView) {
            loginView.showPasswordError();
        }
    }

    public class PasswordEmptyError extends ViewCommand<RegisterView> {

        PasswordEmptyError() {
            super("showPassIsEmptyError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RegisterView loginView) {
            loginView.showPasswordEmptyError();
        }
    }

    public class PasswordLengthError extends ViewCommand<RegisterView> {

        PasswordLengthError() {
            super("showPassLengthIsIncorrectError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RegisterView loginView) {
            loginView.showPasswordLengthError();
        }
    }

    public class EmailError extends ViewCommand<RegisterView> {

        EmailError() {
            super("showEmailIsIncorrectError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RegisterView loginView) {
            loginView.showEmailError();
        }
    }

    public class EmailEmptyError extends ViewCommand<RegisterView> {

        EmailEmptyError() {
            super("showEmailIsEmptyError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RegisterView loginView) {
            loginView.showEmailEmptyError();
        }
    }

    /**
     * DisableProceedButton and EnableProceedButton hold no fields; each apply() makes the same
     * call on whichever view it is given.
     */
    public class DisableProceedButton extends ViewCommand<RegisterView> {

        DisableProceedButton() {
            super("disableProceedButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterView loginView) {
            loginView.disableProceedButton();
        }
    }

    public class EnableProceedButton extends ViewCommand<RegisterView> {

        EnableProceedButton() {
            super("enableProceedButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RegisterView loginView) {
            loginView.enableProceedButton();
        }
    }

    public class ClearEmailError extends ViewCommand<RegisterView> {

        ClearEmailError() {
            super("clearEmailError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RegisterView loginView) {
            loginView.clearEmailError();
        }
    }

    public class ClearPassError extends ViewCommand<RegisterView> {

        ClearPassError() {
            super("clearPassError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RegisterView loginView) {
            loginView.clearPassError();
        }
    }

    /**
     * Unlike the field error classes it keeps an argument: message is the int passed to showError,
     * handed back unchanged on every apply().
     */
    public class ShowErrorCommand extends ViewCommand<RegisterView> {
        public final int message;

        ShowErrorCommand(int message) {
            // SkipStrategy here means showError(r) reaches only the views attached now and is not
            // kept. MissionsViewState's showError passes OneExecutionStateStrategy instead.
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override // ViewCommand
        public void apply(RegisterView view) {
            view.showError(this.message);
        }
    }

    /**
     * Same steps as the Iterator-based methods, written with an early return: beforeApply first,
     * nothing more when no view is attached, otherwise each view and then afterApply.
     */
    @Override // app.view.ProgressErrorView
    public void showError(int message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // The typed for-each needs no cast, unlike the raw Iterator loops above.
        for (RegisterView view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(showErrorCommand);
    }
}
