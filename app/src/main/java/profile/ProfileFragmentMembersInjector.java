package profile;

import app.image.ImageLoader;
import ui.profile.ProfileFragment;
import ui.profile.ProfilePresenter;

public final class ProfileFragmentMembersInjector {
  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  /** The image loader, under the name of the loader the screen once had. */
  public static void injectPicasso(ProfileFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
