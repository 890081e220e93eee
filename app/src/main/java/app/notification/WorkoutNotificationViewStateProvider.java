/*
 * Supplies Moxy with a WorkoutNotificationViewState as the MvpViewState for
 * WorkoutNotificationPresenter's views, so their calls are queued and forwarded as commands.
 */
package app.notification;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WorkoutNotificationViewStateProvider extends ViewStateProvider {

  public WorkoutNotificationViewStateProvider() {
    super();
  }

  /**
   * Returns a new WorkoutNotificationViewState on every call, so no instance is shared from here.
   */
  @Override
  public MvpViewState<?> getViewState() {
    return new WorkoutNotificationViewState();
  }
}
