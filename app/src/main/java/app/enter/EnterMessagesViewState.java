/*
 * MVP view state that records each showEnterMessages call as a command and forwards it to every
 * attached view. Its command queue lets the call reach views that attach later.
 */
package app.enter;

import java.util.List;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class EnterMessagesViewState extends MvpViewState<EnterMessagesView> implements EnterMessagesView {

    @Override
    public void showEnterMessages(List<EnterMessage> enterMessages) {

        ShowEnterMessagesCommand command =
                new ShowEnterMessagesCommand(enterMessages);
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, so when no view is attached the command stays queued
        // for the next view that attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (EnterMessagesView view : this.mViews) {
            view.showEnterMessages(enterMessages);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowEnterMessagesCommand extends ViewCommand<EnterMessagesView> {

        public final List<EnterMessage> messages;

        ShowEnterMessagesCommand(List<EnterMessage> messages) {
            // The command name and the one-execution strategy decide how the queue keeps or drops
            // this command after it is applied.
            super("showEnterMessages", OneExecutionStateStrategy.class);
            this.messages = messages;
        }

        @Override
        public void apply(EnterMessagesView view) {
            view.showEnterMessages(messages);
        }
    }
}
