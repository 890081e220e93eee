/*
 * Static setters, one per injected field of NutritionFragment. Each writes the value straight into
 * the field with no check, so those fields have to be visible within this package.
 */
package app.nutrition;

import app.audio.PlayerService;
import app.image.ImageLoader;

public final class NutritionFragmentMembersInjector {
    public static void injectImageLoader(NutritionFragment target, ImageLoader imageLoader) {
        target.imageLoader = imageLoader;
    }

    public static void injectPlayerService(NutritionFragment target, PlayerService playerService) {
        target.playerService = playerService;
    }

    public static void injectPresenter(NutritionFragment target, NutritionPresenter presenter) {
        target.presenter = presenter;
    }
}
