package app.agreement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Wraps each view call in a command, registers it with the view state's command list
 * and forwards it to the currently attached views.
 */
public class PageScreen extends MvpViewState<PageView> implements PageView {

  @Override
  public void loadPage() {
    LoadPageCommand command = new LoadPageCommand();

    // mViewCommands.beforeApply runs before the emptiness check, so it happens even when mViews
    // holds no view.
    mViewCommands.beforeApply(command);

    // When mViews is null or empty, the method returns early and mViewCommands.afterApply is never
    // called for this command.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (PageView view : mViews) {
      view.loadPage();
    }

    // mViewCommands.afterApply runs only after every view in mViews has received the call.
    mViewCommands.afterApply(command);
  }

  @Override
  public void hideLoadingError() {
    HideLoadingErrorCommand command = new HideLoadingErrorCommand();

    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (PageView view : mViews) {
      view.hideLoadingError();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showLoadingError(Function0<Unit> error) {
    // The callback is kept in the command so that the command's apply() can pass the same function on
    // to any PageView.
    ShowLoadingErrorCommand command = new ShowLoadingErrorCommand(error);

    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (PageView view : mViews) {
      view.showLoadingError(error);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand command = new ShowProgressCommand();

    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (PageView view : mViews) {
      view.showProgress();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand command = new HideProgressCommand();

    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (PageView view : mViews) {
      view.hideProgress();
    }

    mViewCommands.afterApply(command);
  }

  public class LoadPageCommand extends ViewCommand<PageView> {
    LoadPageCommand() {
      super("loadPage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PageView mvpView) {
      mvpView.loadPage();
    }
  }

  public class HideProgressCommand extends ViewCommand<PageView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PageView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowProgressCommand extends ViewCommand<PageView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PageView mvpView) {
      mvpView.showProgress();
    }
  }

  public class ShowLoadingErrorCommand extends ViewCommand<PageView> {
    public final Function0<Unit> error;

    ShowLoadingErrorCommand(Function0<Unit> error) {
      super("showLoadingError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(PageView mvpView) {
      mvpView.showLoadingError(error);
    }
  }

  public class HideLoadingErrorCommand extends ViewCommand<PageView> {
    HideLoadingErrorCommand() {
      super("hideLoadingError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PageView mvpView) {
      mvpView.hideLoadingError();
    }
  }

  public class ShowErrorCommand extends ViewCommand<PageView> {
    public final int message;

    ShowErrorCommand(int message) {
      super("showError", SkipStrategy.class);
      this.message = message;
    }

    @Override // ViewCommand
    public void apply(PageView view) {
      view.showError(this.message);
    }
  }

  @Override // app.view.ProgressErrorView
  public void showError(int message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    mViewCommands.beforeApply(showErrorCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for (PageView view : mViews) {
      view.showError(message);
    }
    mViewCommands.afterApply(showErrorCommand);
  }
}
