/*
 * Creates a new PageScreen view state each time getViewState is called.
 */
package app.agreement;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PageScreenProvider extends ViewStateProvider {

  @Override
  public MvpViewState<?> getViewState() {
    return new PageScreen();
  }
}
