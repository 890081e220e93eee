package app.notification;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NotificationPresenterModule extends ViewStateProvider {

  public NotificationPresenterModule() {
    super();
  }

  /**
   * Returns a new NotificationViewBroadcaster on every call, so no instance is shared from here.
   */
  @Override
  public MvpViewState<?> getViewState() {
    return new NotificationViewBroadcaster();
  }
}
