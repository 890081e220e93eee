package app.exercise;

import app.audio.PlayerService;
import app.image.ImageLoader;

/**
 * These static setters write straight into ExerciseFragment fields, so those fields must stay
 * accessible from app.exercise.
 */
public final class PresenterFields {
    public static void setPresenterSettings(ExerciseFragment obj, ImageLoader settings) {
        obj.imageLoader = settings;
    }

    public static void setPresenterRouter(ExerciseFragment obj, PlayerService router) {
        obj.playerService = router;
    }

    public static void setPresenterDelegate(ExerciseFragment obj, ExerciseTrainingPresenter delegate) {
        obj.presenter = delegate;
    }
}
