/*
 * Member injection for BaseFragment: injectRouter assigns the Navigator directly to the router
 * field, so a later call overwrites it.
 */
package base;

import app.base.BaseFragment;
import app.navigation.Navigator;

/**
 * Sets the router that every screen's base fragment holds.
 */
public final class FragmentMembersInjector {
  public static void injectRouter(BaseFragment<?> instance, Navigator router) {
    instance.router = router;
  }
}
