package app.agreement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps each view call in a command, registers it with the view state's command list
 * and forwards it to the currently attached views.
 */
public class PageScreen extends w0.a_2<PageView> implements PageView {

  @Override
  public void loadPage() {
    LoadPageCommand command = new LoadPageCommand();

    // c.b runs before the emptiness check, so it happens even when f holds no view.
    c.b(command);

    // When f is null or empty, the method returns early and c.a is never called for this command.
    if (f == null || f.isEmpty()) {
      return;
    }

    for (PageView view : f) {
      view.loadPage();
    }

    // c.a runs only after every view in f has received the call.
    c.a(command);
  }

  @Override
  public void clearData() {
    HideLoadingErrorCommand command = new HideLoadingErrorCommand();

    c.b(command);

    if (f == null || f.isEmpty()) {
      return;
    }

    for (PageView view : f) {
      view.clearData();
    }

    c.a(command);
  }

  @Override
  public void setCallback(Function0<Unit> error) {
    // The callback is kept in the command so that the command's a() can pass the same function on
    // to any PageView.
    ShowLoadingErrorCommand command = new ShowLoadingErrorCommand(error);

    c.b(command);

    if (f == null || f.isEmpty()) {
      return;
    }

    for (PageView view : f) {
      view.setCallback(error);
    }

    c.a(command);
  }

  @Override
  public void start() {
    ShowProgressCommand command = new ShowProgressCommand();

    c.b(command);

    if (f == null || f.isEmpty()) {
      return;
    }

    for (PageView view : f) {
      view.start();
    }

    c.a(command);
  }

  @Override
  public void stop() {
    HideProgressCommand command = new HideProgressCommand();

    c.b(command);

    if (f == null || f.isEmpty()) {
      return;
    }

    for (PageView view : f) {
      view.stop();
    }

    c.a(command);
  }

  /**
   * Command names differ from the PageView methods: hideProgress calls stop, showProgress calls
   * start, showLoadingError calls setCallback, and hideLoadingError calls clearData.
   */
  public class LoadPageCommand extends w0.b_2<PageView> {
    LoadPageCommand() {
      super("loadPage", x0.b_2.class);
    }

    @Override
    public void a(PageView mvpView) {
      mvpView.loadPage();
    }
  }

  public class HideProgressCommand extends w0.b_2<PageView> {
    HideProgressCommand() {
      super("hideProgress", x0.b_2.class);
    }

    @Override
    public void a(PageView mvpView) {
      mvpView.stop();
    }
  }

  public class ShowProgressCommand extends w0.b_2<PageView> {
    ShowProgressCommand() {
      super("showProgress", x0.b_2.class);
    }

    @Override
    public void a(PageView mvpView) {
      mvpView.start();
    }
  }

  public class ShowLoadingErrorCommand extends w0.b_2<PageView> {
    public final Function0<Unit> error;

    ShowLoadingErrorCommand(Function0<Unit> error) {
      super("showLoadingError", x0.b_2.class);
      this.error = error;
    }

    @Override
    public void a(PageView mvpView) {
      mvpView.setCallback(error);
    }
  }

  public class HideLoadingErrorCommand extends w0.b_2<PageView> {
    HideLoadingErrorCommand() {
      super("hideLoadingError", x0.b_2.class);
    }

    @Override
    public void a(PageView mvpView) {
      mvpView.clearData();
    }
  }

  public class ShowErrorCommand extends w0.b_2<PageView> {
    public final int message;

    ShowErrorCommand(int message) {
      super("showError", x0.c_2.class);
      this.message = message;
    }

    @Override // w0.b_2
    public void a(PageView view) {
      view.setTimerState(this.message);
    }
  }

  @Override // app.view.WorkoutTimerView
  public void setTimerState(int message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    c.b(showErrorCommand);
    if (f == null || f.isEmpty()) {
      return;
    }
    for (PageView view : f) {
      view.setTimerState(message);
    }
    c.a(showErrorCommand);
  }
}
