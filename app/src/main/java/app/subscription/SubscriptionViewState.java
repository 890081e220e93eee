/*
 * Sits between callers and the attached views. Each SubscriptionView call is wrapped in a command
 * that holds its arguments, passed to the shared mViewCommands queue, and applied to every view in
 * mViews. The strategy named in each command's constructor decides what the queue keeps.
 * showSubscriptions and showCloseButton use AddToEndSingleStrategy, so their latest command is
 * replayed. The other six calls use OneExecutionStateStrategy. Each command's apply repeats its
 * call on a single view, which is how queued commands reach a view that attaches later.
 */
package app.subscription;

import android.net.Uri;

import app.model.SubscriptionProduct;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each method follows the same order. First it records its command, then it forwards to the
 * attached views, and only after that calls afterApply. With no views attached the command stays
 * queued, so a view that attaches later still receives it.
 */
public class SubscriptionViewState extends MvpViewState<SubscriptionView>
        implements SubscriptionView {

    /**
     * hideLoadingError and showLoadingError are separate one-execution commands. If both are
     * called while no view is attached, both are queued and later applied in call order, so the
     * later call decides what the view ends with.
     */
    @Override
    public void hideLoadingError() {
        HideLoadingErrorCommand command = new HideLoadingErrorCommand();
        mViewCommands.beforeApply(command);

        // Returning before afterApply is what keeps the command queued while no view is attached.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SubscriptionView view : this.mViews) {
            view.hideLoadingError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Under AddToEndSingleStrategy a newer call replaces the queued command with the same tag. A
     * view that attaches then gets only the latest list, not every list sent.
     */
    @Override
    public void showSubscriptions(List<SubscriptionProduct> subscriptions) {

        // The same list reference goes to the command and to the views. It is not copied, so later
        // changes to the list also show up on replay.
        ShowSubscriptionsCommand command = new ShowSubscriptionsCommand(subscriptions);
        mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SubscriptionView view : this.mViews) {
            view.showSubscriptions(subscriptions);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Kept in the queue under AddToEndSingleStrategy, so a rebuilt view shows the close button
     * again. Repeated calls still leave only one queued command.
     */
    @Override
    public void showCloseButton() {

        ShowCloseButtonCommand command = new ShowCloseButtonCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SubscriptionView view : this.mViews) {
            view.showCloseButton();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The callback is forwarded as given to every attached view. Nothing here invokes it.
     */
    @Override
    public void showLoadingError(Function0<Unit> error) {

        ShowLoadingErrorCommand command = new ShowLoadingErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SubscriptionView view : this.mViews) {
            view.showLoadingError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * showProgress and hideProgress are both one-execution. If both are called while no view is
     * attached, a view that attaches gets them in call order, so show then hide leaves progress
     * hidden.
     */
    @Override
    public void showProgress() {

        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SubscriptionView view : this.mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {

        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SubscriptionView view : this.mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showHowDisableSubscriptionInstruction(Uri uri) {

        // The help page opens once; the command is not replayed to a later view.
        ShowInstructionCommand command = new ShowInstructionCommand(uri);
        mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same uri. The command keeps it only until afterApply runs.
        for (SubscriptionView view : this.mViews) {
            view.showHowDisableSubscriptionInstruction(uri);
        }

        mViewCommands.afterApply(command);
    }

    public class HideLoadingErrorCommand extends ViewCommand<SubscriptionView> {

        /**
         * The first argument is the command's tag, and the second names the strategy class that
         * mViewCommands consults in beforeApply and afterApply.
         */
        HideLoadingErrorCommand() {
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionView view) {
            view.hideLoadingError();
        }
    }

    /**
     * Holds the list by reference for replay, and apply passes that same object to the view.
     */
    public class ShowSubscriptionsCommand extends ViewCommand<SubscriptionView> {

        public final List<SubscriptionProduct> subscriptions;

        ShowSubscriptionsCommand(List<SubscriptionProduct> subscriptions) {
            // The list stays queued and is replayed to a rebuilt view.
            super("showSubscriptions", AddToEndSingleStrategy.class);
            this.subscriptions = subscriptions;
        }

        @Override
        public void apply(SubscriptionView view) {
            view.showSubscriptions(subscriptions);
        }
    }

    public class ShowCloseButtonCommand extends ViewCommand<SubscriptionView> {

        ShowCloseButtonCommand() {
            super("showCloseButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionView view) {
            view.showCloseButton();
        }
    }

    /**
     * The tag passed to super is the view method's name, not the class name, so it matches the
     * other commands' tags, which also follow their method names.
     */
    public class ShowInstructionCommand extends ViewCommand<SubscriptionView> {

        public final Uri uri;

        ShowInstructionCommand(Uri uri) {
            super("showHowDisableSubscriptionInstruction", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(SubscriptionView view) {
            view.showHowDisableSubscriptionInstruction(uri);
        }
    }

    public class HideProgressCommand extends ViewCommand<SubscriptionView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionView view) {
            view.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<SubscriptionView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionView view) {
            view.showProgress();
        }
    }

    public class ShowLoadingErrorCommand extends ViewCommand<SubscriptionView> {

        public final Function0<Unit> error;

        ShowLoadingErrorCommand(Function0<Unit> error) {
            // The callback is held until the command runs, so it outlives the call that set it.
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SubscriptionView view) {
            view.showLoadingError(error);
        }
    }

    /**
     * msgRes is passed unchanged into the command and to each view. Nothing here checks its value,
     * so zero reaches the views as it is.
     */
    @Override
    public void showError(int msgRes) {

        ShowErrorCommand command = new ShowErrorCommand(msgRes);
        mViewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (SubscriptionView view : this.mViews) {
            view.showError(msgRes);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SubscriptionView> {

        public final int msgRes;

        /**
         * One-execution like showLoadingError, so an error sent while no view is attached is
         * applied once to the next view and is not repeated when a view reattaches later.
         */
        ShowErrorCommand(int msgRes) {
            super("showError", OneExecutionStateStrategy.class);
            this.msgRes = msgRes;
        }

        @Override
        public void apply(SubscriptionView view) {
            view.showError(msgRes);
        }
    }
}
