/*
 * Records each HeaderView call as a command that can be replayed to views that attach later, and
 * forwards the call to the views attached now. Each public method builds one nested command
 * holding its arguments, passes it to mViewCommands, delivers the call across mViews, and then
 * reports back through afterApply. The command classes only store their arguments and replay them
 * in apply. The strategy class each command names in its constructor decides whether mViewCommands
 * keeps it, replaces an older one with the same tag, or drops it.
 */
package app.reason;

import kotlin.Unit;
import app.model.PlayerInfoModel;
import app.model.ReasonHeaderModel;

import com.dravera.dailypower.presentation.model.ReasonItem;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Every view call is wrapped in a ViewCommand and handed to mViewCommands, so the command's
 * strategy decides what later-attached views receive. The call is also forwarded to the views
 * attached now.
 */
public class HeaderViewState extends MvpViewState<HeaderView> implements HeaderView {

    @Override
    public void seekTo(PlayerInfoModel playerInfoModel) {
        // Under AddToEndSingleStrategy a newer seekTo replaces the stored one. After seekTo(a) and
        // then seekTo(b) with no view attached, a view that attaches later receives only
        // seekTo(b).
        ViewCommand<HeaderView> viewCommand = new SeekToCommand(playerInfoModel);
        // This runs before the empty check, so the command reaches mViewCommands even while no view
        // is attached.
        mViewCommands.beforeApply(viewCommand);
        // Read once into a local variable, so the null check and the loop see the same set.
        Set<HeaderView> currentViews = this.mViews;
        // With no views attached, the method returns here and afterApply is skipped. afterApply
        // runs only after at least one view got the call.
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            // Each attached view gets the same argument object that the command stores.
            view.seekTo(playerInfoModel);
        }
        // afterApply is called once for the whole set, not once per view.
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideLoadingError() {
        // Under OneExecutionStateStrategy, leaving out afterApply when no view is attached keeps
        // this command queued until a view has received it once.
        ViewCommand<HeaderView> viewCommand = new HideLoadingErrorCommand();
        mViewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.mViews;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.hideLoadingError();
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void updateHeader(ReasonHeaderModel header) {
        // The stored header is what a view that attaches later is shown, until another
        // updateHeader replaces it.
        ViewCommand<HeaderView> viewCommand = new UpdateHeaderCommand(header);
        mViewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.mViews;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.updateHeader(header);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showLoadingError(Function0<Unit> callback) {
        // The command holds the callback for as long as mViewCommands keeps the command.
        ViewCommand<HeaderView> viewCommand = new ShowLoadingErrorCommand(callback);
        mViewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.mViews;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            // Views get the same callback instance that the command keeps, so replaying it later
            // calls the same function.
            view.showLoadingError(callback);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void changeVisibilityHeaderPreview(boolean visible) {
        // True and false calls share the tag "changeVisibilityHeaderPreview", so only the latest
        // visibility survives for a view that attaches later.
        ViewCommand<HeaderView> viewCommand = new ChangeHeaderVisibilityCommand(visible);
        mViewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.mViews;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.changeVisibilityHeaderPreview(visible);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress have different tags. If both are called with no view
        // attached, both stay queued in call order, so a view that attaches later sees show and
        // then hide.
        ViewCommand<HeaderView> viewCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.mViews;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.showProgress();
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void playHeaderVideo(ReasonHeaderModel header) {
        // SkipStrategy does not store the command, so a playHeaderVideo made while no view is
        // attached is lost, and views that attach later never start this video.
        ViewCommand<HeaderView> viewCommand = new PlayHeaderVideoCommand(header);
        mViewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.mViews;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            // Only views attached at this moment play the video.
            view.playHeaderVideo(header);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void updateItems(List<ReasonItem> list) {
        // The command stores this list reference without copying, so later changes to the list
        // show up when it is applied.
        ViewCommand<HeaderView> viewCommand = new UpdateItemsCommand(list);
        // Under the "updateItems" tag, only the latest list is kept for replay.
        mViewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.mViews;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.updateItems(list);
        }
        mViewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideProgress() {
        ViewCommand<HeaderView> viewCommand = new HideProgressCommand();
        mViewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.mViews;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.hideProgress();
        }
        mViewCommands.afterApply(viewCommand);
    }

    /**
     * The first super argument matches the HeaderView method name. Header, items, visibility and
     * seek commands use AddToEndSingleStrategy.
     */
    public class UpdateHeaderCommand extends ViewCommand<HeaderView> {
        /**
         * apply reads this field, so a replay always passes the header given when the command was
         * built.
         */
        public final ReasonHeaderModel header;

        UpdateHeaderCommand(ReasonHeaderModel header) {
            super("updateHeader", AddToEndSingleStrategy.class);
            this.header = header;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            // Replays the stored header, not whatever the view shows now.
            mvpViewHeader.updateHeader(header);
        }
    }

    public class UpdateItemsCommand extends ViewCommand<HeaderView> {
        public final List<ReasonItem> items;

        UpdateItemsCommand(List<ReasonItem> items) {
            // Builds the command for updateItems; AddToEndSingleStrategy keeps only the latest
            // one.
            super("updateItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.updateItems(items);
        }
    }


    public class ChangeHeaderVisibilityCommand extends ViewCommand<HeaderView> {
        /**
         * Primitive value copied at construction, so later calls cannot change it.
         */
        public final boolean visible;

        ChangeHeaderVisibilityCommand(boolean visible) {
            super("changeVisibilityHeaderPreview", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.changeVisibilityHeaderPreview(visible);
        }
    }


    public class PlayHeaderVideoCommand extends ViewCommand<HeaderView> {
        /**
         * Holds the ReasonHeaderModel given to playHeaderVideo, even though the field is named
         * video.
         */
        public final ReasonHeaderModel video;

        PlayHeaderVideoCommand(ReasonHeaderModel video) {
            // This is the only command using SkipStrategy. Changing a strategy changes what an
            // attached view is sent again.
            super("playHeaderVideo", SkipStrategy.class);
            // Kept only for views attached at the time of the call, because SkipStrategy never
            // queues the command.
            this.video = video;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.playHeaderVideo(video);
        }
    }


    public class SeekToCommand extends ViewCommand<HeaderView> {
        /**
         * Holds the PlayerInfoModel given to seekTo, passed on unchanged in apply.
         */
        public final PlayerInfoModel position;

        SeekToCommand(PlayerInfoModel position) {
            super("seekTo", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            // A view that attaches later is sent to the last stored position.
            mvpViewHeader.seekTo(position);
        }
    }

    /**
     * Progress and loading-error commands all use OneExecutionStateStrategy.
     */
    public class HideProgressCommand extends ViewCommand<HeaderView> {
        HideProgressCommand() {
            // No arguments, so every instance replays the same hideProgress call.
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.hideProgress();
        }
    }


    public class ShowProgressCommand extends ViewCommand<HeaderView> {
        ShowProgressCommand() {
            // Queued until one view receives it, then removed by afterApply, so it is not shown
            // again on later attaches.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.showProgress();
        }
    }


    public class ShowLoadingErrorCommand extends ViewCommand<HeaderView> {
        /**
         * Holds the callback passed to showLoadingError, unchanged.
         */
        public final Function0<Unit> error;

        ShowLoadingErrorCommand(Function0<Unit> error) {
            // With no view attached, this command stays queued. The first view to attach gets the
            // error together with its callback.
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            // Passes the stored callback, so the view can run it, for example to retry loading.
            mvpViewHeader.showLoadingError(error);
        }
    }


    public class HideLoadingErrorCommand extends ViewCommand<HeaderView> {
        HideLoadingErrorCommand() {
            // Delivered once; a view that attaches after delivery does not get it again.
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.hideLoadingError();
        }
    }

    @Override
    public void showError(int msgRes) {
        // showError comes from ProgressErrorView and follows the same beforeApply, deliver,
        // afterApply sequence as the HeaderView methods.
        ViewCommand<HeaderView> viewCommand = new ShowErrorCommand(msgRes);
        mViewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.mViews;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.showError(msgRes);
        }
        mViewCommands.afterApply(viewCommand);
    }

    public class ShowErrorCommand extends ViewCommand<HeaderView> {
        public final int msgRes;

        ShowErrorCommand(int msgRes) {
            // Also uses OneExecutionStateStrategy, although the group comment above lists only the
            // progress and loading-error commands.
            super("showError", OneExecutionStateStrategy.class);
            this.msgRes = msgRes;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            // The int is passed on as given, so the view resolves it at replay time.
            mvpViewHeader.showError(msgRes);
        }
    }
}
