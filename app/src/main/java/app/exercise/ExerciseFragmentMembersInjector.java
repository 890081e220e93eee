/*
 * Sets the image loader, player service and presenter of an ExerciseFragment, one field per static
 * method, with no checks. Each field keeps whatever is passed, null included, and calling a setter
 * again overwrites the earlier value.
 */
package app.exercise;

import app.audio.PlayerService;
import app.image.ImageLoader;

/**
 * These static setters write straight into ExerciseFragment fields, so those fields must stay
 * accessible from app.exercise.
 */
public final class ExerciseFragmentMembersInjector {
    public static void injectImageLoader(ExerciseFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectPlayerService(ExerciseFragment instance, PlayerService playerService) {
        instance.playerService = playerService;
    }

    public static void injectPresenter(ExerciseFragment instance, ExercisePresenter presenter) {
        instance.presenter = presenter;
    }
}
