/*
 * Sets a CoursesFragment's presenter, image loader and player service by direct field writes.
 * Those fields must be visible from this package, and they are set only when these methods are
 * called.
 */
package courses;

import app.courses.CoursesFragment;
import app.courses.CoursesPresenter;
import app.audio.PlayerService;
import app.image.ImageLoader;

public final class CoursesFragmentMembersInjector {

    public static void injectPresenter(CoursesFragment instance, CoursesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectImageLoader(CoursesFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectPlayerService(CoursesFragment instance, PlayerService playerService) {
        instance.playerService = playerService;
    }
}
