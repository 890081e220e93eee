package welcome;

import app.model.PlayerInfoModel;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import viewstate.BaseViewState;

/**
 * The Moxy view state of WelcomeView. Each call becomes a command, queued by its strategy
 * and passed to the attached views; the command tags are the calls' names.
 */
public class WelcomeViewState extends BaseViewState<WelcomeView> implements WelcomeView {

    private void execute(ViewCommand<WelcomeView> command) {
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) {
            return;
        }
        for (WelcomeView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPlayer(final PlayerInfoModel playerInfoModel) {
        execute(new ViewCommand<WelcomeView>("showPlayer", OneExecutionStateStrategy.class) {
            @Override
            public void apply(WelcomeView view) {
                view.showPlayer(playerInfoModel);
            }
        });
    }
}
