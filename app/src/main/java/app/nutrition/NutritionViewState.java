/*
 * Sits between the nutrition presenter and its views as the Moxy view state. Each NutritionView
 * call becomes a command, goes through its strategy, and is forwarded to every attached view.
 * Screen content uses AddToEndSingleStrategy, which keeps only the newest command of each kind, so
 * a view attaching later is rebuilt from those commands. Progress and error commands use
 * OneExecutionStateStrategy and are kept only until one view has run them. stopPlayer uses
 * SkipStrategy and is kept for no view at all. A view that attaches receives the kept commands in
 * the order they were queued.
 */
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
public class NutritionViewState extends MvpViewState<NutritionView> implements NutritionView {
    @Override
    public void showContainer() {
        ShowContainerCommand viewCommand = new ShowContainerCommand();
        // mViewCommands.beforeApply always runs first, even when no view is attached.
        mViewCommands.beforeApply(viewCommand);

        // The field is read once into a local, so a null or empty set skips both the forwarding
        // and mViewCommands.afterApply.
        Set<NutritionView> views = this.mViews;
        // For example, with one fragment attached, showContainer runs on it and afterApply leaves
        // the command queued. If the fragment is rebuilt, the new view receives showContainer from
        // the queue.
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.showContainer();
            }

            // mViewCommands.afterApply runs only after every attached view has received the call.
            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showData(List<NutritionModel<Object>> nutritionModels, int tabIndex) {
        // The list reference is kept as is, so a later change to the list also changes what a
        // replay shows.
        ShowDataCommand viewCommand = new ShowDataCommand(nutritionModels, tabIndex);
        // Under AddToEndSingleStrategy an earlier showData command is removed and this one is
        // appended. After showData(listA, 0) and then showData(listB, 1), only listB with tab 1 is
        // replayed.
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.showData(nutritionModels, tabIndex);
            }

            // afterApply leaves AddToEndSingleStrategy commands in the queue, so this data is
            // replayed to any view that attaches later.
            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void hideContainer() {
        // Uses AddToEndSingleStrategy, the same class as showContainer, setTabTitles and seekToPosition.
        HideContainerCommand viewCommand = new HideContainerCommand();
        // showContainer and hideContainer are different kinds, so both can be kept. After show,
        // hide, show, the first show is dropped and a new view replays hide then show, ending
        // visible.
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.hideContainer();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void hideLoadingError() {
        HideLoadingErrorCommand viewCommand = new HideLoadingErrorCommand();
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.hideLoadingError();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> callback) {
        // The replay passes the same callback.
        ShowLoadingErrorCommand viewCommand = new ShowLoadingErrorCommand(callback);
        // OneExecutionStateStrategy keeps this until a view has run it, so a view attaching after
        // that does not see the loading error again.
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.showLoadingError(callback);
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void seekToPosition(PlayerInfoModel playerInfoModel) {
        // Only the newest seek is kept, so a rebuilt view seeks to the last PlayerInfoModel
        // passed, not to each earlier one.
        SeekToPositionCommand viewCommand = new SeekToPositionCommand(playerInfoModel);
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.seekToPosition(playerInfoModel);
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void setTabTitles(String first, String second) {
        // Both titles travel in one command, so a replay always sets them as a pair.
        SetTabTitlesCommand viewCommand = new SetTabTitlesCommand(first, second);
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.setTabTitles(first, second);
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void stopPlayer() {
        // This is the only command built with SkipStrategy.
        StopPlayerCommand viewCommand = new StopPlayerCommand();
        // SkipStrategy stores nothing. With no view attached this call has no effect, and it is
        // never replayed.
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.stopPlayer();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand viewCommand = new ShowProgressCommand();
        // If showProgress and then hideProgress both happen with no view attached, both stay
        // queued. The attaching view runs them in that order and ends with progress hidden.
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.showProgress();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand viewCommand = new HideProgressCommand();
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.hideProgress();
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    /**
     * The command stores its arguments so a replay passes the same list and tab index to a view.
     */
    public class ShowDataCommand extends ViewCommand<NutritionView> {
        public final List<NutritionModel<Object>> models;
        public final int tabIndex;

        ShowDataCommand(List<NutritionModel<Object>> models, int tabIndex) {
            // Replayed to a rebuilt view, like showContainer and setTabTitles.
            super("showData", AddToEndSingleStrategy.class);
            this.models = models;
            this.tabIndex = tabIndex;
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.showData(this.models, this.tabIndex);
        }
    }

    public class ShowContainerCommand extends ViewCommand<NutritionView> {
        ShowContainerCommand() {
            // The tag string is the first argument. AddToEndSingleStrategy removes an earlier
            // command of this kind when a new one arrives.
            super("showContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.showContainer();
        }
    }

    public class HideContainerCommand extends ViewCommand<NutritionView> {
        HideContainerCommand() {
            super("hideContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.hideContainer();
        }
    }

    public class SetTabTitlesCommand extends ViewCommand<NutritionView> {
        /**
         * Either title may be null; it is stored and replayed as given.
         */
        public final String first, second;

        SetTabTitlesCommand(String first, String second) {
            super("setTabTitles", AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.setTabTitles(this.first, this.second);
        }
    }

    public class StopPlayerCommand extends ViewCommand<NutritionView> {
        StopPlayerCommand() {
            super("stopPlayer", SkipStrategy.class);
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.stopPlayer();
        }
    }

    public class SeekToPositionCommand extends ViewCommand<NutritionView> {
        public final PlayerInfoModel playerInfoModel;

        SeekToPositionCommand(PlayerInfoModel playerInfoModel) {
            super("seekToPosition", AddToEndSingleStrategy.class);
            // Holds the PlayerInfoModel reference as passed, so changes to that object before a
            // replay reach the view.
            this.playerInfoModel = playerInfoModel;
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.seekToPosition(this.playerInfoModel);
        }
    }

    public class HideProgressCommand extends ViewCommand<NutritionView> {
        HideProgressCommand() {
            // Progress commands are one-shot: delivered once, then removed, so a rebuilt view
            // starts without them.
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<NutritionView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowLoadingErrorCommand extends ViewCommand<NutritionView> {
        public final kotlin.jvm.functions.Function0<Unit> error;

        ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> error) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.showLoadingError(this.error);
        }
    }

    public class HideLoadingErrorCommand extends ViewCommand<NutritionView> {
        /**
         * Paired with ShowLoadingErrorCommand. Both can be queued while detached and are replayed
         * in call order.
         */
        HideLoadingErrorCommand() {
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.hideLoadingError();
        }
    }

    @Override
    public void showError(int msgRes) {
        ShowErrorCommand viewCommand = new ShowErrorCommand(msgRes);
        // Same flow as the other methods. With views attached, the error is shown at once and
        // afterApply then removes it.
        mViewCommands.beforeApply(viewCommand);

        Set<NutritionView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (NutritionView nutritionView : this.mViews) {
                nutritionView.showError(msgRes);
            }

            mViewCommands.afterApply(viewCommand);
        }
    }

    public class ShowErrorCommand extends ViewCommand<NutritionView> {
        public final int msgRes;

        ShowErrorCommand(int msgRes) {
            // The workout view state uses SkipStrategy for showError. This one instead keeps an
            // error raised while detached and shows it once on the next attach.
            super("showError", OneExecutionStateStrategy.class);
            this.msgRes = msgRes;
        }

        @Override
        public void apply(NutritionView mvpView) {
            mvpView.showError(this.msgRes);
        }
    }
}
