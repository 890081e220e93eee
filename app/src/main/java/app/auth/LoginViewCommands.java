/*
 * Mirrors every AuthView call onto a queue of command objects, so the login presenter can address
 * zero, one or many views through one object. Each public method builds a command, passes it to
 * mViewCommands.beforeApply, calls the same method directly on every view in mViews, and then
 * calls afterApply. The command's strategy decides what the queue keeps. Error marks and their
 * clearing keep the latest entry per type. Progress, button and loading-error calls are kept only
 * until delivered. Keyboard and generic error calls are never kept. The apply methods run only
 * when queued commands are replayed onto a view.
 */
package app.auth;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Moxy view state. Each call is recorded as a command and relayed to every attached view, so views
 * that attach later can be restored from the queued commands.
 */
public class LoginViewCommands extends MvpViewState<AuthView> implements AuthView {
    /**
     * AddToEndSingle: a newer command of the same type replaces the queued one, so only the latest
     * state is replayed.
     */
    public class ClearEmailErrorCommand extends ViewCommand<AuthView> {
        ClearEmailErrorCommand() {
            // The string is the command's tag. AddToEndSingleStrategy matches earlier entries by
            // command class, not by this tag, so changing the string does not change which
            // commands replace each other.
            super("clearEmailError", AddToEndSingleStrategy.class);
        }

        /**
         * This runs on replay only. Live delivery in clearEmailError calls the view directly, so a
         * change here must be matched there.
         */
        public void apply(AuthView authView) {
            authView.clearEmailError();
        }
    }

    /**
     * This replaces only an earlier ClearPassErrorCommand; queued password error commands of other
     * types stay. For example, showPassIsEmptyError followed by clearPassError leaves both queued,
     * and they replay in that order, so a reattached view ends with no password error shown.
     */
    public class ClearPassErrorCommand extends ViewCommand<AuthView> {
        ClearPassErrorCommand() {
            super("clearPassError", AddToEndSingleStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.clearPassError();
        }
    }

    /**
     * OneExecution: the command is applied once and then dropped from the queue, so it is not
     * replayed to views that attach afterwards.
     */
    public class DisableProceedButtonCommand extends ViewCommand<AuthView> {
        DisableProceedButtonCommand() {
            // Because the command leaves the queue once delivered, a view recreated later does not
            // get this button state from the queue.
            super("disableProceedButton", OneExecutionStateStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.disableProceedButton();
        }
    }

    /**
     * This uses the same strategy as the disable command but is a different class. If both arrive
     * while no view is attached, both stay queued, and an attaching view replays them in call
     * order and ends with whichever came last.
     */
    public class EnableProceedButtonCommand extends ViewCommand<AuthView> {
        EnableProceedButtonCommand() {
            super("enableProceedButton", OneExecutionStateStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.enableProceedButton();
        }
    }

    /**
     * This pairs with ShowLoadingErrorCommand under the same strategy. While detached, a show and
     * then a hide are both kept and replayed in sequence.
     */
    public class HideLoadingErrorCommand extends ViewCommand<AuthView> {
        HideLoadingErrorCommand() {
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.hideLoadingError();
        }
    }

    /**
     * Example: with no view attached, showProgress then hideProgress leaves two entries. On attach
     * the view runs show and then hide, so it ends with progress hidden.
     */
    public class HideProgressCommand extends ViewCommand<AuthView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.hideProgress();
        }
    }

    /**
     * Skip: the command is never queued, so only views attached at call time receive it.
     */
    public class HideSoftKeyboardCommand extends ViewCommand<AuthView> {
        HideSoftKeyboardCommand() {
            super("hideSoftKeyboard", SkipStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.hideSoftKeyboard();
        }
    }

    /**
     * Keeps the callback so a queued command hands the same Function0 to the view when it is
     * finally applied.
     */
    public class ShowLoadingErrorCommand extends ViewCommand<AuthView> {
        /**
         * The field holds the callback by reference. The command never invokes it; it only passes
         * it to the view's showLoadingError.
         */
        public final Function0<Unit> error;

        /**
         * No null check is made, so a null error is stored and later passed to the view as is.
         */
        ShowLoadingErrorCommand(Function0<Unit> error) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public void apply(AuthView authView) {
            authView.showLoadingError(this.error);
        }
    }

    public class ShowProgressCommand extends ViewCommand<AuthView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.showProgress();
        }
    }

    /**
     * The email and password error commands are separate types, so each keeps its own latest entry
     * in the queue.
     */
    public class ShowEmailEmptyErrorCommand extends ViewCommand<AuthView> {
        /**
         * This class is separate from ShowEmailIncorrectErrorCommand, so showing the empty error
         * after the incorrect one keeps both queued. The later one replays last, and its state is
         * what the view ends with.
         */
        ShowEmailEmptyErrorCommand() {
            super("showEmailIsEmptyError", AddToEndSingleStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.showEmailIsEmptyError();
        }
    }

    /**
     * A repeated call removes the earlier entry of this class and appends the new one, so the
     * queue holds at most one of these.
     */
    public class ShowEmailIncorrectErrorCommand extends ViewCommand<AuthView> {
        ShowEmailIncorrectErrorCommand() {
            super("showEmailIsIncorrectError", AddToEndSingleStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.showEmailIsIncorrectError();
        }
    }

    /**
     * The empty-password and incorrect-password commands are tracked independently, as with the
     * email pair.
     */
    public class ShowPassEmptyErrorCommand extends ViewCommand<AuthView> {
        ShowPassEmptyErrorCommand() {
            super("showPassIsEmptyError", AddToEndSingleStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.showPassIsEmptyError();
        }
    }

    public class ShowPassIncorrectErrorCommand extends ViewCommand<AuthView> {
        ShowPassIncorrectErrorCommand() {
            super("showPassIsIncorrectError", AddToEndSingleStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.showPassIsIncorrectError();
        }
    }

    /**
     * Length failures have their own class, so this command is kept alongside the empty and
     * incorrect password commands rather than replacing them.
     */
    public class ShowPassLengthIncorrectErrorCommand extends ViewCommand<AuthView> {
        ShowPassLengthIncorrectErrorCommand() {
            super("showPassLengthIsIncorrectError", AddToEndSingleStrategy.class);
        }

        public void apply(AuthView authView) {
            authView.showPassLengthIsIncorrectError();
        }
    }

    /**
     * Every method below follows the same order: beforeApply queues the command per its strategy,
     * the call is sent to the attached views, then afterApply runs.
     */
    public void clearEmailError() {
        // A fresh command is built on every call. AddToEndSingle replacement relies on the class,
        // so earlier instances are dropped even though they are different objects.
        LoginViewCommands.ClearEmailErrorCommand clearEmailErrorCommand = new LoginViewCommands.ClearEmailErrorCommand();
        this.mViewCommands.beforeApply(clearEmailErrorCommand);
        // mViews is read into set only for the null-and-empty check; the loop below reads the
        // field again.
        Set set = this.mViews;
        // With no attached views, afterApply is skipped. A OneExecution command therefore stays
        // queued until a view attaches and consumes it.
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                // The raw Set needs this cast. An element that is not an AuthView would throw
                // ClassCastException here before afterApply runs.
                AuthView view = (AuthView) iterator.next();
                view.clearEmailError();
            }

            // Runs only after all attached views have received the call. For OneExecution commands
            // this is what removes them from the queue.
            this.mViewCommands.afterApply(clearEmailErrorCommand);
        }
    }

    /**
     * This method has the same shape as clearEmailError. The local name differs from the class
     * name, but the behaviour is identical.
     */
    public void clearPassError() {
        LoginViewCommands.ClearPassErrorCommand clearPasswordErrorCommand = new LoginViewCommands.ClearPassErrorCommand();
        this.mViewCommands.beforeApply(clearPasswordErrorCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.clearPassError();
            }

            this.mViewCommands.afterApply(clearPasswordErrorCommand);
        }
    }

    /**
     * Nothing ties this to enableProceedButton. Calling both in a row sends both to the views in
     * that order, and the last call decides the state.
     */
    public void disableProceedButton() {
        LoginViewCommands.DisableProceedButtonCommand disableProceedButtonCommand = new LoginViewCommands.DisableProceedButtonCommand();
        this.mViewCommands.beforeApply(disableProceedButtonCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.disableProceedButton();
            }

            this.mViewCommands.afterApply(disableProceedButtonCommand);
        }
    }

    /**
     * When views are attached, afterApply removes this command right after delivery, so it never
     * lingers in the queue.
     */
    public void enableProceedButton() {
        LoginViewCommands.EnableProceedButtonCommand enableProceedButtonCommand = new LoginViewCommands.EnableProceedButtonCommand();
        this.mViewCommands.beforeApply(enableProceedButtonCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.enableProceedButton();
            }

            this.mViewCommands.afterApply(enableProceedButtonCommand);
        }
    }

    /**
     * Under SkipStrategy nothing is queued, so this call is lost if no view is attached.
     */
    public void hideSoftKeyboard() {
        // Under SkipStrategy, beforeApply leaves the queue unchanged, so the later afterApply has
        // nothing to remove.
        LoginViewCommands.HideSoftKeyboardCommand hideSoftKeyboardCommand = new LoginViewCommands.HideSoftKeyboardCommand();
        this.mViewCommands.beforeApply(hideSoftKeyboardCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.hideSoftKeyboard();
            }

            this.mViewCommands.afterApply(hideSoftKeyboardCommand);
        }
    }

    /**
     * If no view is attached, this stays queued behind any pending showLoadingError command, so
     * the pair replays as show then hide.
     */
    public void hideLoadingError() {
        LoginViewCommands.HideLoadingErrorCommand hideLoadingErrorCommand = new LoginViewCommands.HideLoadingErrorCommand();
        this.mViewCommands.beforeApply(hideLoadingErrorCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.hideLoadingError();
            }

            this.mViewCommands.afterApply(hideLoadingErrorCommand);
        }
    }

    /**
     * Attached views receive the call at once, and the queue entry is removed right after, so only
     * detached periods leave it pending.
     */
    public void hideProgress() {
        LoginViewCommands.HideProgressCommand hideProgressCommand = new LoginViewCommands.HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.hideProgress();
            }

            this.mViewCommands.afterApply(hideProgressCommand);
        }
    }

    /**
     * The method name carries "Is" while the command class does not. Both refer to the same view
     * method, and the tag string follows the method name.
     */
    public void showEmailIsEmptyError() {
        LoginViewCommands.ShowEmailEmptyErrorCommand showEmailEmptyErrorCommand = new LoginViewCommands.ShowEmailEmptyErrorCommand();
        this.mViewCommands.beforeApply(showEmailEmptyErrorCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.showEmailIsEmptyError();
            }

            this.mViewCommands.afterApply(showEmailEmptyErrorCommand);
        }
    }

    /**
     * With views attached, afterApply leaves this entry queued, because AddToEndSingle keeps the
     * latest entry for replay.
     */
    public void showEmailIsIncorrectError() {
        LoginViewCommands.ShowEmailIncorrectErrorCommand showEmailIncorrectErrorCommand = new LoginViewCommands.ShowEmailIncorrectErrorCommand();
        this.mViewCommands.beforeApply(showEmailIncorrectErrorCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.showEmailIsIncorrectError();
            }

            this.mViewCommands.afterApply(showEmailIncorrectErrorCommand);
        }
    }

    /**
     * The same callback instance goes both to live views and to the queued command.
     */
    public void showLoadingError(Function0<Unit> error) {
        LoginViewCommands.ShowLoadingErrorCommand showLoadingErrorCommand = new LoginViewCommands.ShowLoadingErrorCommand(error);
        this.mViewCommands.beforeApply(showLoadingErrorCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                // Each attached view receives the identical callback object, not a copy wrapped by
                // the command.
                view.showLoadingError(error);
            }

            this.mViewCommands.afterApply(showLoadingErrorCommand);
        }
    }

    /**
     * Follows the shared pattern. The entry survives delivery so a view attaching later still
     * shows the empty-password mark.
     */
    public void showPassIsEmptyError() {
        LoginViewCommands.ShowPassEmptyErrorCommand showPassEmptyErrorCommand = new LoginViewCommands.ShowPassEmptyErrorCommand();
        this.mViewCommands.beforeApply(showPassEmptyErrorCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.showPassIsEmptyError();
            }

            this.mViewCommands.afterApply(showPassEmptyErrorCommand);
        }
    }

    /**
     * A later clearPassError does not remove this entry. Both stay queued, and replay order
     * settles the final state.
     */
    public void showPassIsIncorrectError() {
        LoginViewCommands.ShowPassIncorrectErrorCommand showPassIncorrectErrorCommand = new LoginViewCommands.ShowPassIncorrectErrorCommand();
        this.mViewCommands.beforeApply(showPassIncorrectErrorCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.showPassIsIncorrectError();
            }

            this.mViewCommands.afterApply(showPassIncorrectErrorCommand);
        }
    }

    /**
     * As with the other AddToEndSingle error commands, a repeated call moves the single queued
     * entry to the end instead of adding a second one.
     */
    public void showPassLengthIsIncorrectError() {
        LoginViewCommands.ShowPassLengthIncorrectErrorCommand showPassLengthIncorrectErrorCommand = new LoginViewCommands.ShowPassLengthIncorrectErrorCommand();
        this.mViewCommands.beforeApply(showPassLengthIncorrectErrorCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.showPassLengthIsIncorrectError();
            }

            this.mViewCommands.afterApply(showPassLengthIncorrectErrorCommand);
        }
    }

    /**
     * Under OneExecution, a showProgress delivered to an attached view is removed at once. A view
     * attaching afterwards therefore starts without progress shown, even if hideProgress was never
     * called.
     */
    public void showProgress() {
        LoginViewCommands.ShowProgressCommand showProgressCommand = new LoginViewCommands.ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);
        Set set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.showProgress();
            }

            this.mViewCommands.afterApply(showProgressCommand);
        }
    }

    /**
     * This command uses SkipStrategy like the keyboard command. The message reaches only views
     * attached when showError is called and is not replayed after a reattach.
     */
    public class ShowErrorCommand extends ViewCommand<AuthView> {
        /**
         * The value is passed to the view's showError unchanged; this class never reads or checks
         * it.
         */
        public final int message;

        ShowErrorCommand(int message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        public void apply(AuthView authView) {
            authView.showError(this.message);
        }
    }

    /**
     * With no attached view, the int is discarded: nothing is queued and no view is called.
     */
    public void showError(int message) {
        LoginViewCommands.ShowErrorCommand showErrorCommand = new LoginViewCommands.ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        Set set = this.mViews;
        // This guard is the same as in the other methods. Here it only decides whether views are
        // called, since afterApply has nothing queued to remove.
        if (set != null && !set.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.showError(message);
            }

            this.mViewCommands.afterApply(showErrorCommand);
        }
    }
}
