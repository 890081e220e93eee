/*
 * Supplies Moxy with a DayAimNotificationViewState as the MvpViewState, the object through which
 * presenter calls reach the views. The constructor only calls the superclass.
 */
package app.notification;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DayAimNotificationViewStateProvider extends ViewStateProvider {

  public DayAimNotificationViewStateProvider() {
    super();
  }

  /**
   * Returns a new DayAimNotificationViewState on every call, so no instance is shared from here.
   */
  @Override
  public MvpViewState<?> getViewState() {
    return new DayAimNotificationViewState();
  }
}
