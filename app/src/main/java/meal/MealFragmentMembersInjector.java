/*
 * Sets MealFragment's injected fields one at a time: the presenter, the image loader and the
 * player service. Each method is a plain field write, so the calls work in any order and a repeat
 * call overwrites the earlier value.
 */
package meal;

import app.audio.PlayerService;
import app.image.ImageLoader;

public final class MealFragmentMembersInjector {

    public static void injectPresenter(MealFragment instance, MealPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectImageLoader(MealFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectPlayerService(MealFragment instance, PlayerService playerService) {
        instance.playerService = playerService;
    }
}
