package app.reason;

import kotlin.Unit;
import app.model.PlayerInfoModel;
import app.model.ReasonHeaderModel;

import com.dravera.dailypower.presentation.model.ReasonItem;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Set;

import viewstate.BaseViewState;
import viewstate.ViewCommand;

/**
 * Every view call is wrapped in a ViewCommand and handed to viewCommands, so the command's
 * strategy decides what later-attached views receive. The call is also forwarded to the views
 * attached now.
 */
public class HeaderViewState extends BaseViewState<HeaderView> implements HeaderView {

    @Override
    public void seekTo(PlayerInfoModel playerInfoModel) {
        ViewCommand<HeaderView> viewCommand = new SeekToCommand(playerInfoModel);
        // This runs before the empty check, so the command reaches viewCommands even while no view
        // is attached.
        viewCommands.beforeApply(viewCommand);
        // Read once into a local variable, so the null check and the loop see the same set.
        Set<HeaderView> currentViews = this.views;
        // With no views attached, the method returns here and afterApply is skipped. afterApply
        // runs only after at least one view got the call.
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.seekTo(playerInfoModel);
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void clearData() {
        ViewCommand<HeaderView> viewCommand = new HideLoadingErrorCommand();
        viewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.views;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.clearData();
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void updateHeader(ReasonHeaderModel header) {
        ViewCommand<HeaderView> viewCommand = new UpdateHeaderCommand(header);
        viewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.views;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.updateHeader(header);
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void setCallback(Function0<Unit> callback) {
        // The command holds the callback for as long as viewCommands keeps the command.
        ViewCommand<HeaderView> viewCommand = new ShowLoadingErrorCommand(callback);
        viewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.views;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.setCallback(callback);
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void changeVisibilityHeaderPreview(boolean visible) {
        ViewCommand<HeaderView> viewCommand = new ChangeHeaderVisibilityCommand(visible);
        viewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.views;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.changeVisibilityHeaderPreview(visible);
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void start() {
        ViewCommand<HeaderView> viewCommand = new ShowProgressCommand();
        viewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.views;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.start();
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void playHeaderVideo(ReasonHeaderModel header) {
        ViewCommand<HeaderView> viewCommand = new PlayHeaderVideoCommand(header);
        viewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.views;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.playHeaderVideo(header);
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void updateItems(List<ReasonItem> list) {
        // The command stores this list reference without copying, so later changes to the list
        // show up when it is applied.
        ViewCommand<HeaderView> viewCommand = new UpdateItemsCommand(list);
        viewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.views;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.updateItems(list);
        }
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void stop() {
        ViewCommand<HeaderView> viewCommand = new HideProgressCommand();
        viewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.views;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.stop();
        }
        viewCommands.afterApply(viewCommand);
    }

    /**
     * The first super argument matches the HeaderView method name. Header, items, visibility and
     * seek commands use ReplaceStrategy.
     */
    public class UpdateHeaderCommand extends ViewCommand<HeaderView> {
        public final ReasonHeaderModel header;

        UpdateHeaderCommand(ReasonHeaderModel header) {
            super("updateHeader", strategy.ReplaceStrategy.class);
            this.header = header;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.updateHeader(header);
        }
    }

    public class UpdateItemsCommand extends ViewCommand<HeaderView> {
        public final List<ReasonItem> items;

        UpdateItemsCommand(List<ReasonItem> items) {
            super("updateItems", strategy.ReplaceStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.updateItems(items);
        }
    }


    public class ChangeHeaderVisibilityCommand extends ViewCommand<HeaderView> {
        public final boolean visible;

        ChangeHeaderVisibilityCommand(boolean visible) {
            super("changeVisibilityHeaderPreview", strategy.ReplaceStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.changeVisibilityHeaderPreview(visible);
        }
    }


    public class PlayHeaderVideoCommand extends ViewCommand<HeaderView> {
        public final ReasonHeaderModel video;

        PlayHeaderVideoCommand(ReasonHeaderModel video) {
            // This is the only command using OnceStrategy. Changing a strategy changes what an
            // attached view is sent again.
            super("playHeaderVideo", strategy.OnceStrategy.class);
            this.video = video;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.playHeaderVideo(video);
        }
    }


    public class SeekToCommand extends ViewCommand<HeaderView> {
        public final PlayerInfoModel position;

        SeekToCommand(PlayerInfoModel position) {
            super("seekTo", strategy.ReplaceStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.seekTo(position);
        }
    }

    /**
     * Progress and loading-error commands all use TransientStrategy.
     */
    public class HideProgressCommand extends ViewCommand<HeaderView> {
        HideProgressCommand() {
            super("hideProgress", strategy.TransientStrategy.class);
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.stop();
        }
    }


    public class ShowProgressCommand extends ViewCommand<HeaderView> {
        ShowProgressCommand() {
            super("showProgress", strategy.TransientStrategy.class);
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.start();
        }
    }


    public class ShowLoadingErrorCommand extends ViewCommand<HeaderView> {
        /**
         * Holds the callback passed to showLoadingError, unchanged.
         */
        public final Function0<Unit> error;

        ShowLoadingErrorCommand(Function0<Unit> error) {
            super("showLoadingError", strategy.TransientStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.setCallback(error);
        }
    }


    public class HideLoadingErrorCommand extends ViewCommand<HeaderView> {
        HideLoadingErrorCommand() {
            super("hideLoadingError", strategy.TransientStrategy.class);
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.clearData();
        }
    }

    @Override
    public void setTimerState(int msgRes) {
        ViewCommand<HeaderView> viewCommand = new ShowErrorCommand(msgRes);
        viewCommands.beforeApply(viewCommand);
        Set<HeaderView> currentViews = this.views;
        if (currentViews == null || currentViews.isEmpty()) {
            return;
        }
        for (HeaderView view : currentViews) {
            view.setTimerState(msgRes);
        }
        viewCommands.afterApply(viewCommand);
    }

    public class ShowErrorCommand extends ViewCommand<HeaderView> {
        public final int msgRes;

        ShowErrorCommand(int msgRes) {
            super("showError", strategy.TransientStrategy.class);
            this.msgRes = msgRes;
        }

        @Override
        public void apply(HeaderView mvpViewHeader) {
            mvpViewHeader.setTimerState(msgRes);
        }
    }
}
