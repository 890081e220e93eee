package app.nutrition;

import app.audio.PlayerService;
import app.image.ImageLoader;

public final class PresenterSetters {
    /**
     * Despite the method name, this assigns the fragment's imageLoader field.
     */
    public static void setNavigator(NutritionFragment target, ImageLoader presenter) {
        target.imageLoader = presenter;
    }

    /**
     * Despite the method name, this assigns the fragment's playerService field.
     */
    public static void setReporter(NutritionFragment target, PlayerService presenter) {
        target.playerService = presenter;
    }

    public static void setPresenter(NutritionFragment target, NutritionPresenter presenter) {
        target.presenter = presenter;
    }
}
