package app.notification;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NotificationDispatcherModule extends ViewStateProvider {

  public NotificationDispatcherModule() {
    super();
  }

  /**
   * Returns a new NotificationViewDispatcher on every call, so no instance is shared from here.
   */
  @Override
  public MvpViewState<?> getViewState() {
    return new NotificationViewDispatcher();
  }
}
