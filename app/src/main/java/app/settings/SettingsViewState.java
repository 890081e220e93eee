/*
 * Moxy view state for SettingsView. The presenter calls these methods; each wraps its call in a
 * ViewCommand tagged with the method name. execute records the command in mViewCommands, applies
 * it to every attached view, then lets the strategy clean up. Whether a view that attaches later
 * gets a call replayed depends only on the strategy class passed with that command.
 */
package app.settings;

import android.net.Uri;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * The Moxy view state of SettingsView. Each call becomes a command, queued by its strategy
 * and passed to the attached views; the command tags are the calls' names.
 */
public class SettingsViewState extends MvpViewState<SettingsView> implements SettingsView {

    /**
     * beforeApply must come first so a strategy can queue the command even when no view is
     * attached; the early return then skips afterApply, which leaves the command queued for the
     * next view.
     */
    private void execute(ViewCommand<SettingsView> command) {
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SettingsView view : mViews) {
            command.apply(view);
        }
        // afterApply runs only after delivery; OneExecutionStateStrategy removes the command here,
        // so it is not shown twice.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showVersion(final String versionName) {
        // AddToEndSingleStrategy keeps only the latest showVersion command, so a re-created view
        // gets only the last version.
        execute(new ViewCommand<SettingsView>("showVersion", AddToEndSingleStrategy.class) {
            @Override
            public void apply(SettingsView view) {
                view.showVersion(versionName);
            }
        });
    }

    @Override
    public void showNotificationStatus(final boolean notifications, final boolean workout, final boolean dayAim) {
        execute(new ViewCommand<SettingsView>("showNotificationStatus", AddToEndSingleStrategy.class) {
            @Override
            public void apply(SettingsView view) {
                view.showNotificationStatus(notifications, workout, dayAim);
            }
        });
    }

    @Override
    public void openUrl(final Uri uriUrl) {
        // OneExecutionStateStrategy delivers the URL once; with no view attached it waits in the
        // queue, and it is dropped after the first delivery.
        execute(new ViewCommand<SettingsView>("openUrl", OneExecutionStateStrategy.class) {
            @Override
            public void apply(SettingsView view) {
                view.openUrl(uriUrl);
            }
        });
    }

    @Override
    public void showProgress() {
        execute(new ViewCommand<SettingsView>("showProgress", OneExecutionStateStrategy.class) {
            @Override
            public void apply(SettingsView view) {
                view.showProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        execute(new ViewCommand<SettingsView>("hideProgress", OneExecutionStateStrategy.class) {
            @Override
            public void apply(SettingsView view) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void showLoadingError(final Function0<Unit> callback) {
        execute(new ViewCommand<SettingsView>("showLoadingError", OneExecutionStateStrategy.class) {
            @Override
            public void apply(SettingsView view) {
                view.showLoadingError(callback);
            }
        });
    }

    @Override
    public void hideLoadingError() {
        execute(new ViewCommand<SettingsView>("hideLoadingError", OneExecutionStateStrategy.class) {
            @Override
            public void apply(SettingsView view) {
                view.hideLoadingError();
            }
        });
    }

    @Override
    public void showError(final int message) {
        // SkipStrategy never queues, so an error raised while no view is attached is lost.
        execute(new ViewCommand<SettingsView>("showError", SkipStrategy.class) {
            @Override
            public void apply(SettingsView view) {
                view.showError(message);
            }
        });
    }
}
