/*
 * Member injection for bottom sheets: injectRouter stores the given Navigator straight into the
 * router field, replacing any earlier value.
 */
package base;

import app.base.BaseBottomSheetFragment;
import app.navigation.Navigator;

/**
 * Sets the router that every bottom sheet's base holds.
 */
public final class DialogFragmentMembersInjector {
  public static void injectRouter(BaseBottomSheetFragment<?> instance, Navigator router) {
    instance.router = router;
  }
}
