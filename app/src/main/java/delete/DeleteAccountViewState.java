/*
 * Sits between DeleteAccountPresenter and its views, and the strategy chosen for each call decides
 * what survives while no view is attached. Skipped commands are lost. One-execution commands wait
 * for the next view and then run once. Add-to-end-single commands keep only their newest copy and
 * replay each time a view attaches.
 */
package delete;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * The Moxy view state of DeleteAccountView. Each call becomes a command, queued by its strategy
 * and passed to the attached views; the command tags are the calls' names.
 */
public class DeleteAccountViewState extends MvpViewState<DeleteAccountView> implements DeleteAccountView {

    /**
     * beforeApply runs first, so the queue records the command even when no view is attached. The
     * early return then skips afterApply, which leaves a one-execution command queued for the next
     * view instead of dropping it.
     */
    private void execute(ViewCommand<DeleteAccountView> command) {
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Every attached view gets the same command instance, so the arguments it captured are
        // shared among them.
        for (DeleteAccountView view : mViews) {
            command.apply(view);
        }
        // afterApply lets the strategy remove commands that may run only once.
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideSoftKeyboard() {
        // Skip strategy: a view that attaches later never receives this call.
        execute(new ViewCommand<DeleteAccountView>("hideSoftKeyboard", SkipStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.hideSoftKeyboard();
            }
        });
    }

    @Override
    public void disableConfirmButton() {
        // One-execution: a disable issued while no view is attached still reaches the next view,
        // but it is not replayed after it has run.
        execute(new ViewCommand<DeleteAccountView>("disableConfirmButton", OneExecutionStateStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.disableConfirmButton();
            }
        });
    }

    @Override
    public void enableConfirmButton() {
        execute(new ViewCommand<DeleteAccountView>("enableConfirmButton", OneExecutionStateStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.enableConfirmButton();
            }
        });
    }

    @Override
    public void showPassLengthError() {
        // Add-to-end-single: a repeat of this same call replaces its older queued copy, while the
        // other error calls and clearPassError stay queued in order. For example, empty, then
        // clear, then empty again leaves clear followed by the newest empty, so a reattached view
        // ends up showing the error.
        execute(new ViewCommand<DeleteAccountView>("showPassLengthError", AddToEndSingleStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.showPassLengthError();
            }
        });
    }

    @Override
    public void showIncorrectPassError() {
        execute(new ViewCommand<DeleteAccountView>("showIncorrectPassError", AddToEndSingleStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.showIncorrectPassError();
            }
        });
    }

    @Override
    public void showEmptyPassError() {
        execute(new ViewCommand<DeleteAccountView>("showEmptyPassError", AddToEndSingleStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.showEmptyPassError();
            }
        });
    }

    @Override
    public void clearPassError() {
        execute(new ViewCommand<DeleteAccountView>("clearPassError", AddToEndSingleStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.clearPassError();
            }
        });
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress are one-execution, so a view that attaches after both have
        // run receives neither of them.
        execute(new ViewCommand<DeleteAccountView>("showProgress", OneExecutionStateStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.showProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        execute(new ViewCommand<DeleteAccountView>("hideProgress", OneExecutionStateStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void showLoadingError(final Function0<Unit> callback) {
        // The command captures the callback and hands it to whichever view receives the command,
        // which may be one that attaches later.
        execute(new ViewCommand<DeleteAccountView>("showLoadingError", OneExecutionStateStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.showLoadingError(callback);
            }
        });
    }

    @Override
    public void hideLoadingError() {
        execute(new ViewCommand<DeleteAccountView>("hideLoadingError", OneExecutionStateStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.hideLoadingError();
            }
        });
    }

    @Override
    public void showError(final int message) {
        // Skip strategy: a message issued while no view is attached is dropped, not shown later.
        execute(new ViewCommand<DeleteAccountView>("showError", SkipStrategy.class) {
            @Override
            public void apply(DeleteAccountView view) {
                view.showError(message);
            }
        });
    }
}
