/*
 * Sits between a profile presenter and its views. Each call wraps its arguments in a command and
 * runs it through execute. execute records the command in the queue and, when views are attached,
 * applies it to each of them. Display calls use AddToEndSingle, the dialog and progress calls run
 * once, and errors are skipped.
 */
package ui.profile;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * The Moxy view state of ProfileView. Each call becomes a command, queued by its strategy
 * and passed to the attached views; the command tags are the calls' names.
 */
public class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {

    /**
     * beforeApply runs first so the strategy can store the command even when no view is attached,
     * and a view that attaches later receives the stored commands.
     */
    private void execute(ViewCommand<ProfileView> command) {
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            // Returning here skips afterApply, so the command stays in the queue until a view
            // takes it.
            return;
        }
        for (ProfileView view : mViews) {
            command.apply(view);
        }
        // afterApply lets the strategy drop commands that should run only once, such as a
        // one-execution command after it has been delivered.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLogin(final String login) {
        // AddToEndSingle keeps only the latest showLogin, so a view that attaches again gets the
        // last login and none of the earlier ones.
        execute(new ViewCommand<ProfileView>("showLogin", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.showLogin(login);
            }
        });
    }

    @Override
    public void showBeforeImage(final String image) {
        execute(new ViewCommand<ProfileView>("showBeforeImage", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.showBeforeImage(image);
            }
        });
    }

    @Override
    public void showAfterImage(final String image) {
        execute(new ViewCommand<ProfileView>("showAfterImage", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.showAfterImage(image);
            }
        });
    }

    @Override
    public void setBeforePhotoVisible(final boolean isPhotoVisible) {
        execute(new ViewCommand<ProfileView>("setBeforePhotoVisible", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.setBeforePhotoVisible(isPhotoVisible);
            }
        });
    }

    @Override
    public void setAfterPhotoVisible(final boolean isPhotoVisible) {
        execute(new ViewCommand<ProfileView>("setAfterPhotoVisible", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.setAfterPhotoVisible(isPhotoVisible);
            }
        });
    }

    @Override
    public void showImageSourceDialog(final int type) {
        // With one execution the dialog opens once and is not replayed when the view attaches
        // again, for example after a rotation.
        execute(new ViewCommand<ProfileView>("showImageSourceDialog", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.showImageSourceDialog(type);
            }
        });
    }

    @Override
    public void showProgress() {
        // The progress calls also run once, so a view that attaches again gets no earlier show or
        // hide.
        execute(new ViewCommand<ProfileView>("showProgress", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.showProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        execute(new ViewCommand<ProfileView>("hideProgress", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void showLoadingError(final Function0<Unit> callback) {
        // The command holds the callback and hands it unchanged to each view.
        execute(new ViewCommand<ProfileView>("showLoadingError", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.showLoadingError(callback);
            }
        });
    }

    @Override
    public void hideLoadingError() {
        execute(new ViewCommand<ProfileView>("hideLoadingError", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.hideLoadingError();
            }
        });
    }

    @Override
    public void showError(final int message) {
        // With Skip the error reaches only the views attached at this moment and is never stored,
        // so it is lost when no view is attached.
        execute(new ViewCommand<ProfileView>("showError", SkipStrategy.class) {
            @Override
            public void apply(ProfileView view) {
                view.showError(message);
            }
        });
    }
}
