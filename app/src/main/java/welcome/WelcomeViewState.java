/*
 * Queues WelcomeView calls for Moxy: showPlayer becomes a one-execution command that execute
 * records and then applies to each attached view.
 */
package welcome;

import app.model.PlayerInfoModel;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * The Moxy view state of WelcomeView. Each call becomes a command, queued by its strategy
 * and passed to the attached views; the command tags are the calls' names.
 */
public class WelcomeViewState extends MvpViewState<WelcomeView> implements WelcomeView {

    private void execute(ViewCommand<WelcomeView> command) {
        mViewCommands.beforeApply(command);
        // When no view is attached the command stays queued, because afterApply is never reached,
        // and the next view to attach receives it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (WelcomeView view : mViews) {
            command.apply(view);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPlayer(final PlayerInfoModel playerInfoModel) {
        // With one execution the player state is applied once and is not applied again when the
        // view comes back.
        execute(new ViewCommand<WelcomeView>("showPlayer", OneExecutionStateStrategy.class) {
            @Override
            public void apply(WelcomeView view) {
                view.showPlayer(playerInfoModel);
            }
        });
    }
}
