/*
 * Keeps a missions screen's calls so that views attaching later can be brought up to date, and
 * forwards each call to the views attached now. Every MissionsView method builds its own inner
 * command and hands it to mViewCommands. It then broadcasts the call to mViews and reports it as
 * applied; both fields are inherited from MvpViewState. The strategy class each command passes to
 * super decides what mViewCommands keeps: OneExecutionStateStrategy for progress and errors,
 * SkipStrategy for the dialogs and scrolling, and AddToEndSingleStrategy for list and header
 * changes. The command classes are inner rather than static, so each instance also holds its
 * enclosing view state.
 */
package app.planner;

import app.model.MissionModel;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Forwards each MissionsView call to every view in the set mViews, and wraps the call in a command
 * object that keeps its arguments.
 */
public class MissionsViewState extends MvpViewState<MissionsView> implements MissionsView {

    /**
     * Every method here follows one order: create the command, pass it to
     * mViewCommands.beforeApply, call each view, then pass it to mViewCommands.afterApply. If
     * mViews is null or empty, the method returns right after mViewCommands.beforeApply. In that
     * case mViewCommands.afterApply is skipped and no view is called.
     */
    @Override
    public void hideLoadingError() {
        HideLoadingErrorCommand command = new HideLoadingErrorCommand();
        mViewCommands.beforeApply(command);

        // The field is read once into a local of the same name, so the null test and the loop see
        // one set even if the field is reassigned in between; every method here repeats this step.
        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.hideLoadingError();

        // Reached only after every view was called, so a view that throws skips it just as an
        // empty set does. Under OneExecutionStateStrategy, a command whose afterApply never ran
        // stays queued, and the next view to attach receives it once.
        mViewCommands.afterApply(command);
    }

    /**
     * Each command passes a fixed tag string and class to super. apply() repeats the stored call on
     * whichever view it is given.
     */
    public class HideLoadingErrorCommand extends ViewCommand<MissionsView> {

        HideLoadingErrorCommand() {
            // In this class every tag equals the name of the MissionsView method it repeats, as
            // hideLoadingError does here.
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MissionsView view) {
            view.hideLoadingError();
        }
    }

    /**
     * p0 is passed by reference to every view and kept unchanged in the command.
     */
    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> p0) {
        ShowLoadingErrorCommand command = new ShowLoadingErrorCommand(p0);
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.showLoadingError(p0);

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the action, so a view that attaches while the command is still queued is given the
     * same callback object the live views got.
     */
    public class ShowLoadingErrorCommand extends ViewCommand<MissionsView> {

        /**
         * Stored without a null check and passed unchanged to each apply() call.
         */
        public final kotlin.jvm.functions.Function0<Unit> error;

        ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> p0) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.error = p0;
        }

        @Override
        public void apply(MissionsView view) {
            view.showLoadingError(error);
        }
    }

    /**
     * SkipStrategy means views attached now see the dialog but mViewCommands keeps nothing, so a
     * call made with no view attached has no lasting effect.
     */
    @Override
    public void showRestrictionDialog() {
        ShowRestrictionDialogCommand command = new ShowRestrictionDialogCommand();
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.showRestrictionDialog();

        mViewCommands.afterApply(command);
    }

    public class ShowRestrictionDialogCommand extends ViewCommand<MissionsView> {

        ShowRestrictionDialogCommand() {
            super("showRestrictionDialog", SkipStrategy.class);
        }

        @Override
        public void apply(MissionsView view) {
            view.showRestrictionDialog();
        }
    }

    /**
     * The same list reference goes to each view and into the command. Later changes to that list
     * are visible through both.
     */
    @Override
    public void changeItems(List<MissionModel> p0) {
        ChangeItemsCommand command = new ChangeItemsCommand(p0);
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.changeItems(p0);

        mViewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this kind: after changeItems(a) and
     * then changeItems(b), a view attaching later is given only b.
     */
    public class ChangeItemsCommand extends ViewCommand<MissionsView> {

        public final List<MissionModel> items;

        ChangeItemsCommand(List<MissionModel> p0) {
            super("changeItems", AddToEndSingleStrategy.class);
            this.items = p0;
        }

        @Override
        public void apply(MissionsView view) {
            view.changeItems(items);
        }
    }

    /**
     * showProgress and hideProgress are separate OneExecutionStateStrategy commands. Calling both
     * with no view attached queues show and then hide, and a later view receives them in that
     * order.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.showProgress();

        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<MissionsView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MissionsView view) {
            view.showProgress();
        }
    }

    /**
     * Having its own command class lets mViewCommands hold a hideProgress alongside a queued
     * showProgress rather than in place of it.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.hideProgress();

        mViewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<MissionsView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MissionsView view) {
            view.hideProgress();
        }
    }

    /**
     * The index is passed through without a range check.
     */
    @Override
    public void scrollTo(int p0) {
        ScrollToCommand command = new ScrollToCommand(p0);
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.scrollTo(p0);

        mViewCommands.afterApply(command);
    }

    /**
     * SkipStrategy means only views attached at the moment scroll; scrollTo(5) with no view
     * attached is dropped, not kept for a later view.
     */
    public class ScrollToCommand extends ViewCommand<MissionsView> {

        public final int index;

        ScrollToCommand(int p0) {
            super("scrollTo", SkipStrategy.class);
            this.index = p0;
        }

        @Override
        public void apply(MissionsView view) {
            view.scrollTo(index);
        }
    }

    /**
     * The id goes out unchecked: showConfirmRemoveDialog(7) reaches each attached view as 7, and
     * under SkipStrategy nothing is kept for views attaching later.
     */
    @Override
    public void showConfirmRemoveDialog(int p0) {
        ShowConfirmRemoveDialogCommand command = new ShowConfirmRemoveDialogCommand(p0);
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.showConfirmRemoveDialog(p0);

        mViewCommands.afterApply(command);
    }

    public class ShowConfirmRemoveDialogCommand extends ViewCommand<MissionsView> {

        public final int missionId;

        ShowConfirmRemoveDialogCommand(int p0) {
            super("showConfirmRemoveDialog", SkipStrategy.class);
            this.missionId = p0;
        }

        @Override
        public void apply(MissionsView view) {
            view.showConfirmRemoveDialog(missionId);
        }
    }

    /**
     * Sends the whole list together with the position that changed.
     */
    @Override
    public void changeItem(List<MissionModel> p0, int p1) {
        ChangeItemCommand command = new ChangeItemCommand(p0, p1);
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.changeItem(p0, p1);

        mViewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps only the newest changeItem, so changeItem(list, 2) followed by
     * changeItem(list, 4) leaves a later view with position 4 alone. ChangeItemsCommand is a
     * separate kind and can be kept alongside it.
     */
    public class ChangeItemCommand extends ViewCommand<MissionsView> {

        public final List<MissionModel> items;
        public final int index;

        ChangeItemCommand(List<MissionModel> p0, int p1) {
            super("changeItem", AddToEndSingleStrategy.class);
            this.items = p0;
            this.index = p1;
        }

        @Override
        public void apply(MissionsView view) {
            view.changeItem(items, index);
        }
    }

    /**
     * Calling this with true and then with false leaves only the false command for replay, because
     * AddToEndSingleStrategy keeps the newest command of this kind.
     */
    @Override
    public void changeHeaderStateToEdit(boolean p0) {
        ChangeHeaderStateToEditCommand command = new ChangeHeaderStateToEditCommand(p0);
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.changeHeaderStateToEdit(p0);

        mViewCommands.afterApply(command);
    }

    /**
     * inEditMode keeps the flag from this call, so apply() applies that value rather than a current
     * one.
     */
    public class ChangeHeaderStateToEditCommand extends ViewCommand<MissionsView> {

        public final boolean inEditMode;

        ChangeHeaderStateToEditCommand(boolean p0) {
            super("changeHeaderStateToEdit", AddToEndSingleStrategy.class);
            this.inEditMode = p0;
        }

        @Override
        public void apply(MissionsView view) {
            view.changeHeaderStateToEdit(inEditMode);
        }
    }

    /**
     * OneExecutionStateStrategy means showError(r) with no view attached waits in mViewCommands
     * and reaches the next attached view exactly once, carrying the same r.
     */
    @Override
    public void showError(int p0) {
        ShowErrorCommand command = new ShowErrorCommand(p0);
        mViewCommands.beforeApply(command);

        Set<MissionsView> mViews = this.mViews;
        if (mViews == null || mViews.isEmpty())
            return;
        for (MissionsView view : mViews)
            view.showError(p0);

        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<MissionsView> {

        public final int msgRes;

        ShowErrorCommand(int p0) {
            super("showError", OneExecutionStateStrategy.class);
            this.msgRes = p0;
        }

        @Override
        public void apply(MissionsView view) {
            view.showError(msgRes);
        }
    }
}
