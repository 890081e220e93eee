/*
 * Static setters for WorkoutDetailsFragment's presenter, image loader and player service fields.
 * Each assigns one field directly with no checks, so the calls are independent of each other and
 * of their order.
 */
package plan;

import app.plan.WorkoutDetailsFragment;
import app.plan.PlanPresenter;
import app.audio.PlayerService;
import app.image.ImageLoader;

public final class WorkoutDetailsFragmentMembersInjector {

    public static void injectPresenter(WorkoutDetailsFragment instance, PlanPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectImageLoader(WorkoutDetailsFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectPlayerService(WorkoutDetailsFragment instance, PlayerService playerService) {
        instance.playerService = playerService;
    }
}
