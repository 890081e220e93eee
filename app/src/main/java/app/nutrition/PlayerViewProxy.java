package app.nutrition;

import kotlin.Unit;
import app.model.NutritionModel;
import app.model.PlayerInfoModel;

import java.util.List;
import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

// Each call is recorded as a command in the view state and forwarded to the attached views.
public class PlayerViewProxy extends MvpViewState<PlayerView2> implements PlayerView2 {
    @Override
    public void showContainer() {
        ShowContainerCommand viewCommand = new ShowContainerCommand();
        // mViewCommands.beforeApply always runs first, even when no view is attached.
        mViewCommands.beforeApply(viewCommand);

        // The field is read once into a local, so a null or empty set skips both the forwarding
        // and mViewCommands.afterApply.
        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.showContainer();
            }

            // mViewCommands.afterApply runs only after every attached view has received the call.
            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showData(List<NutritionModel<Object>> nutritionModels, int position) {
        // The list reference is kept as is, so a later change to the list also changes what a
        // replay shows.
        ShowDataCommand viewCommand = new ShowDataCommand(nutritionModels, position);
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.showData(nutritionModels, position);
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void hideContainer() {
        // Uses AddToEndSingleStrategy, the same class as showContainer, setTabTitles and seekToPosition.
        HideContainerCommand viewCommand = new HideContainerCommand();
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.hideContainer();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void hideLoadingError() {
        HideLoadingErrorCommand viewCommand = new HideLoadingErrorCommand();
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.hideLoadingError();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> callback) {
        // The replay passes the same callback.
        ShowLoadingErrorCommand viewCommand = new ShowLoadingErrorCommand(callback);
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.showLoadingError(callback);
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void seekToPosition(PlayerInfoModel seek) {
        SeekToPositionCommand viewCommand = new SeekToPositionCommand(seek);
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.seekToPosition(seek);
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void setTabTitles(String first, String second) {
        SetTabTitlesCommand viewCommand = new SetTabTitlesCommand(first, second);
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.setTabTitles(first, second);
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void stopPlayer() {
        // This is the only command built with SkipStrategy.
        StopPlayerCommand viewCommand = new StopPlayerCommand();
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.stopPlayer();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand viewCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.showProgress();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand viewCommand = new HideProgressCommand();
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.hideProgress();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    /**
     * The command stores its arguments so a replay passes the same list and position to a view.
     */
    public class ShowDataCommand extends ViewCommand<PlayerView2> {
        public final List<NutritionModel<Object>> sets;
        public final int position;

        ShowDataCommand(List<NutritionModel<Object>> sets, int position) {
            // Replayed to a rebuilt view, like showContainer and setTabTitles.
            super("showData", AddToEndSingleStrategy.class);
            this.sets = sets;
            this.position = position;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showData(this.sets, this.position);
        }
    }

    public class ShowContainerCommand extends ViewCommand<PlayerView2> {
        ShowContainerCommand() {
            super("showContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showContainer();
        }
    }

    public class HideContainerCommand extends ViewCommand<PlayerView2> {
        HideContainerCommand() {
            super("hideContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.hideContainer();
        }
    }

    public class SetTabTitlesCommand extends ViewCommand<PlayerView2> {
        public final String first, second;

        SetTabTitlesCommand(String first, String second) {
            super("setTabTitles", AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.setTabTitles(this.first, this.second);
        }
    }

    public class StopPlayerCommand extends ViewCommand<PlayerView2> {
        StopPlayerCommand() {
            super("stopPlayer", SkipStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.stopPlayer();
        }
    }

    public class SeekToPositionCommand extends ViewCommand<PlayerView2> {
        public final PlayerInfoModel seek;

        SeekToPositionCommand(PlayerInfoModel seek) {
            super("seekToPosition", AddToEndSingleStrategy.class);
            this.seek = seek;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.seekToPosition(this.seek);
        }
    }

    public class HideProgressCommand extends ViewCommand<PlayerView2> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<PlayerView2> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowLoadingErrorCommand extends ViewCommand<PlayerView2> {
        public final kotlin.jvm.functions.Function0<Unit> error;

        ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> error) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showLoadingError(this.error);
        }
    }

    public class HideLoadingErrorCommand extends ViewCommand<PlayerView2> {
        HideLoadingErrorCommand() {
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.hideLoadingError();
        }
    }

    @Override
    public void showError(int msgRes) {
        ShowErrorCommand viewCommand = new ShowErrorCommand(msgRes);
        mViewCommands.beforeApply(viewCommand);

        Set<PlayerView2> currentState = this.mViews;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.mViews) {
                playerView2.showError(msgRes);
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    public class ShowErrorCommand extends ViewCommand<PlayerView2> {
        public final int msgRes;

        ShowErrorCommand(int msgRes) {
            super("showError", OneExecutionStateStrategy.class);
            this.msgRes = msgRes;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showError(this.msgRes);
        }
    }
}
