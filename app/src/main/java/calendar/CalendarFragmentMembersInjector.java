/*
 * Member injection for CalendarFragment: three independent static setters write the presenter,
 * image loader and player service straight into its fields. They can run in any order, and each
 * call overwrites whatever that field held before.
 */
package calendar;

import app.calendar.CalendarFragment;
import app.calendar.WorkoutCalendarPresenter;
import app.audio.PlayerService;
import app.image.ImageLoader;

public final class CalendarFragmentMembersInjector {

    public static void injectPresenter(CalendarFragment instance, WorkoutCalendarPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectImageLoader(CalendarFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectPlayerService(CalendarFragment instance, PlayerService playerService) {
        instance.playerService = playerService;
    }
}
