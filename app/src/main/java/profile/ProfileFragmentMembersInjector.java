/*
 * Static setters for ProfileFragment's presenter and image loader fields; each assigns one field
 * directly and checks nothing.
 */
package profile;

import app.image.ImageLoader;
import ui.profile.ProfileFragment;
import ui.profile.ProfilePresenter;

public final class ProfileFragmentMembersInjector {
  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(ProfileFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
