/*
 * Turns each RestoreView call into a command object and also performs it at once on every attached
 * view. Each method builds a new command carrying its tag string, a strategy class and any
 * argument. It passes the command to mViewCommands, loops over mViews, and then passes the command
 * to mViewCommands again. mViews and mViewCommands are inherited from MvpViewState and shared by
 * all these methods. Because beforeApply comes first, mViewCommands sees every call even while no
 * view is attached.
 */
package app.login;

import kotlin.Unit;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Every RestoreView call follows one pattern. A new command is made and given to
 * mViewCommands.beforeApply, the same call is made directly on each view in mViews, and then the
 * command is given to mViewCommands.afterApply. Each command's apply(...) must call the same view
 * method as its loop, so views reached either way get the same effect.
 */
public class RestoreViewState extends MvpViewState<RestoreView> implements RestoreView {

    /**
     * Carries no arguments, so any two instances have the same effect; only the tag and strategy
     * class handed to the superclass set how mViewCommands treats it.
     */
    public class HideLoadingErrorCommand extends ViewCommand<RestoreView> {
        HideLoadingErrorCommand() {
            // The tag is the view method's own name, the convention every command here follows.
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.hideLoadingError();
        }
    }

    /**
     * Worked case: with two views attached, each gets hideLoadingError once and afterApply then
     * runs once; with mViews null, only beforeApply sees the command.
     */
    @Override // app.view.ProgressErrorView
    public void hideLoadingError() {
        // Each call makes its own command object, so two calls give two distinct commands.
        HideLoadingErrorCommand hideLoadingErrorCommand = new HideLoadingErrorCommand();
        // Placed before the null check, so no call reaches a view without mViewCommands first
        // seeing its command.
        mViewCommands.beforeApply(hideLoadingErrorCommand);
        // The local serves only the null and empty check; the loop reads this.mViews itself.
        Set set = this.mViews;
        // With mViews null or empty the method returns after mViewCommands.beforeApply, and
        // mViewCommands.afterApply is never called for this command. Every method below keeps this
        // rule.
        if (set == null || set.isEmpty()) {
            return;
        }
        // Each attached view gets the call directly here; if one throws, the later views and
        // afterApply are not reached.
        for (RestoreView loginView : this.mViews) {
            loginView.hideLoadingError();
        }
        // mViewCommands.afterApply runs only after every view in mViews has handled the call.
        mViewCommands.afterApply(hideLoadingErrorCommand);
    }

    /**
     * Stores the callback so that views reached through the command get the same object the loop
     * passes directly. This command is given "showLoadingError".
     */
    public class ShowLoadingErrorCommand extends ViewCommand<RestoreView> {
        /**
         * Final, so apply passes exactly the callback captured at construction; a null callback is
         * stored and forwarded as is.
         */
        public final kotlin.jvm.functions.Function0<Unit> errorCallback;

        ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> callback) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.errorCallback = callback;
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.showLoadingError(this.errorCallback);
        }
    }

    @Override // app.view.ProgressErrorView
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> callback) {
        ShowLoadingErrorCommand showLoadingErrorCommand = new ShowLoadingErrorCommand(callback);
        mViewCommands.beforeApply(showLoadingErrorCommand);
        Set set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (RestoreView loginView : this.mViews) {
            // Each view receives the caller's callback reference itself.
            loginView.showLoadingError(callback);
        }
        mViewCommands.afterApply(showLoadingErrorCommand);
    }

    /**
     * The only command given SkipStrategy; keep that class if the command is copied.
     */
    public class HideSoftKeyboardCommand extends ViewCommand<RestoreView> {
        HideSoftKeyboardCommand() {
            super("hideSoftKeyboard", SkipStrategy.class);
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.hideSoftKeyboard();
        }
    }

    /**
     * Runs the same sequence as hideLoadingError; only the tag and SkipStrategy differ.
     */
    @Override // app.login.RestoreView
    public void hideSoftKeyboard() {
        HideSoftKeyboardCommand hideSoftKeyboardCommand = new HideSoftKeyboardCommand();
        mViewCommands.beforeApply(hideSoftKeyboardCommand);
        Set set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (RestoreView loginView : this.mViews) {
            loginView.hideSoftKeyboard();
        }
        mViewCommands.afterApply(hideSoftKeyboardCommand);
    }

    /**
     * The email error commands take AddToEndSingleStrategy where the button, progress and callback commands take
     * OneExecutionStateStrategy; keep the class when adding a similar command.
     */
    public class ShowEmailIsEmptyErrorCommand extends ViewCommand<RestoreView> {
        ShowEmailIsEmptyErrorCommand() {
            // AddToEndSingleStrategy is shared with ClearEmailErrorCommand and
            // ShowEmailIsIncorrectErrorCommand, the other two email-error commands.
            super("showEmailIsEmptyError", AddToEndSingleStrategy.class);
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.showEmailIsEmptyError();
        }
    }

    /**
     * With one view attached, its showEmailIsEmptyError runs once and afterApply then gets the
     * command; a later clearEmailError reaches that view the same way.
     */
    @Override // app.login.RestoreView
    public void showEmailIsEmptyError() {
        ShowEmailIsEmptyErrorCommand showEmailIsEmptyErrorCommand = new ShowEmailIsEmptyErrorCommand();
        mViewCommands.beforeApply(showEmailIsEmptyErrorCommand);
        Set set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (RestoreView loginView : this.mViews) {
            loginView.showEmailIsEmptyError();
        }
        mViewCommands.afterApply(showEmailIsEmptyErrorCommand);
    }

    /**
     * Shares AddToEndSingleStrategy with the two email-error commands but keeps its own tag,
     * clearEmailError.
     */
    public class ClearEmailErrorCommand extends ViewCommand<RestoreView> {
        ClearEmailErrorCommand() {
            super("clearEmailError", AddToEndSingleStrategy.class);
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.clearEmailError();
        }
    }

    @Override // app.login.RestoreView
    public void clearEmailError() {
        // As in every method here, each call makes a new command, so two clearEmailError calls
        // give two commands with the same tag.
        ClearEmailErrorCommand clearEmailErrorCommand = new ClearEmailErrorCommand();
        mViewCommands.beforeApply(clearEmailErrorCommand);
        Set set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (RestoreView loginView : this.mViews) {
            loginView.clearEmailError();
        }
        mViewCommands.afterApply(clearEmailErrorCommand);
    }

    /**
     * Differs from ShowEmailIsEmptyErrorCommand only in its tag and the view method apply calls.
     */
    public class ShowEmailIsIncorrectErrorCommand extends ViewCommand<RestoreView> {
        ShowEmailIsIncorrectErrorCommand() {
            super("showEmailIsIncorrectError", AddToEndSingleStrategy.class);
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.showEmailIsIncorrectError();
        }
    }

    /**
     * If both email-error methods are called in turn, attached views receive both calls in that
     * order, each wrapped in its own command.
     */
    @Override // app.login.RestoreView
    public void showEmailIsIncorrectError() {
        ShowEmailIsIncorrectErrorCommand showEmailIsIncorrectErrorCommand = new ShowEmailIsIncorrectErrorCommand();
        mViewCommands.beforeApply(showEmailIsIncorrectErrorCommand);
        Set set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (RestoreView loginView : this.mViews) {
            loginView.showEmailIsIncorrectError();
        }
        mViewCommands.afterApply(showEmailIsIncorrectErrorCommand);
    }

    /**
     * Enable and disable are separate classes with separate tags. Switching the button sends one
     * and then the other, each through its own beforeApply, loop and afterApply.
     */
    public class EnableProceedButtonCommand extends ViewCommand<RestoreView> {
        EnableProceedButtonCommand() {
            super("enableProceedButton", OneExecutionStateStrategy.class);
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.enableProceedButton();
        }
    }

    @Override // app.login.RestoreView
    public void enableProceedButton() {
        EnableProceedButtonCommand enableProceedButtonCommand = new EnableProceedButtonCommand();
        mViewCommands.beforeApply(enableProceedButtonCommand);
        Set set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (RestoreView loginView : this.mViews) {
            loginView.enableProceedButton();
        }
        mViewCommands.afterApply(enableProceedButtonCommand);
    }

    public class DisableProceedButtonCommand extends ViewCommand<RestoreView> {
        DisableProceedButtonCommand() {
            super("disableProceedButton", OneExecutionStateStrategy.class);
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.disableProceedButton();
        }
    }

    /**
     * Attached views change at once, so calling this and enableProceedButton in turn leaves each
     * attached view as the last call set it.
     */
    @Override // app.login.RestoreView
    public void disableProceedButton() {
        DisableProceedButtonCommand disableProceedButtonCommand = new DisableProceedButtonCommand();
        mViewCommands.beforeApply(disableProceedButtonCommand);
        Set set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (RestoreView loginView : this.mViews) {
            loginView.disableProceedButton();
        }
        mViewCommands.afterApply(disableProceedButtonCommand);
    }

    /**
     * Carries no state; showProgress and hideProgress each build their own command with a distinct
     * tag.
     */
    public class ShowProgressCommand extends ViewCommand<RestoreView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.showProgress();
        }
    }

    @Override // app.view.ProgressErrorView
    public void showProgress() {
        // With mViews empty, only beforeApply sees this command and no view method runs.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);
        Set set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (RestoreView loginView : this.mViews) {
            loginView.showProgress();
        }
        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Paired with ShowProgressCommand; attached views end in the state of whichever of the two was
     * called last.
     */
    public class HideProgressCommand extends ViewCommand<RestoreView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.hideProgress();
        }
    }

    @Override // app.view.ProgressErrorView
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);
        Set set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (RestoreView loginView : this.mViews) {
            loginView.hideProgress();
        }
        mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Holds the int message in a final field; apply passes it to showError unchanged, whatever its
     * value.
     */
    public class ShowErrorCommand extends ViewCommand<RestoreView> {
        public final int message;

        ShowErrorCommand(int message) {
            // SkipStrategy, the same strategy class HideSoftKeyboardCommand uses.
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override // ViewCommand
        public void apply(RestoreView loginView) {
            loginView.showError(this.message);
        }
    }

    @Override // app.view.ProgressErrorView
    public void showError(int message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        mViewCommands.beforeApply(showErrorCommand);
        // Checks mViews directly rather than through a local, with the same null and empty test as
        // the other methods.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (RestoreView loginView : mViews) {
            loginView.showError(message);
        }
        mViewCommands.afterApply(showErrorCommand);
    }
}
