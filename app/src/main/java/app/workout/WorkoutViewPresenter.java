package app.workout;

import com.dravera.dailypower.domain.entity.workout.ViewMode;

import java.util.Set;

/**
 * View state for {@link WorkoutView}: each call is queued as a command
 * and passed on to the attached views.
 */
public class WorkoutViewPresenter extends w0.a_2<WorkoutView> implements WorkoutView {

    /**
     * Every method below follows one order: the new event goes to c.b first, then each view in f
     * gets the call directly, and c.a gets the same event only after that loop.
     */
    @Override
    public void hideView() {
        final HideViewEvent event = new HideViewEvent();
        c.b(event);

        // f is read once into a local, so the loop uses one set reference even if the field is
        // reassigned meanwhile.
        final Set<WorkoutView> set = this.f;
        // When f is null or empty, no view is called and c.a is not reached; only c.b has seen the
        // event.
        if (set != null) {
            if (!set.isEmpty()) {
                // Views are called in the set's iteration order. If one throws, the later views
                // and c.a are skipped.
                for (WorkoutView t : set) {
                        t.hideView();
                }
                c.a(event);
            }
        }
    }

    @Override
    public void showView() {
        final ShowViewEvent event = new ShowViewEvent();
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.showView();
                }
                c.a(event);
            }
        }
    }

    @Override
    public void showProgress(int value) {
        // The value is kept in the event, so its a() repeats the call with the same number.
        final ShowProgressEvent event = new ShowProgressEvent(value);
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.showProgress(value);
                }
                c.a(event);
            }
        }
    }

    @Override
    public void showCollapsedTitle(int value) {
        final ShowCollapsedTitleEvent event = new ShowCollapsedTitleEvent(value);
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.showCollapsedTitle(value);
                }
                c.a(event);
            }
        }
    }

    @Override
    public void showCollapsedViews() {
        final ShowCollapsedViewsEvent event = new ShowCollapsedViewsEvent();
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.showCollapsedViews();
                }
                c.a(event);
            }
        }
    }

    @Override
    public void showViewMode(ViewMode mode) {
        // mode is stored and forwarded as given, with no null check.
        final ShowViewModeEvent event = new ShowViewModeEvent(mode);
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.showViewMode(mode);
                }
                c.a(event);
            }
        }
    }

    @Override
    public void showCurrentSeconds(int seconds) {
        // seconds is captured in the event the same way as the value in showProgress.
        final ShowCurrentSecondsEvent event = new ShowCurrentSecondsEvent(seconds);
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.showCurrentSeconds(seconds);
                }
                c.a(event);
            }
        }
    }

    @Override
    public void showExpendedTitle(int value) {
        final ShowExpendedTitleEvent event = new ShowExpendedTitleEvent(value);
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.showExpendedTitle(value);
                }
                c.a(event);
            }
        }
    }

    @Override
    public void turnOffSound() {
        // turnOffSound and turnOnSound are separate events. Nothing here tracks which one came
        // last.
        final TurnOffSoundEvent event = new TurnOffSoundEvent();
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.turnOffSound();
                }
                c.a(event);
            }
        }
    }

    @Override
    public void showExpendedViews() {
        final ShowExpendedViewsEvent event = new ShowExpendedViewsEvent();
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.showExpendedViews();
                }
                c.a(event);
            }
        }
    }

    @Override
    public void turnOnSound() {
        final TurnOnSoundEvent event = new TurnOnSoundEvent();
        c.b(event);

        final Set<WorkoutView> set = this.f;
        if (set != null) {
            if (!set.isEmpty()) {
                for (WorkoutView t : set) {
                    t.turnOnSound();
                }
                c.a(event);
            }
        }
    }

    /**
     * Each event below pairs a string tag with one WorkoutView call. Its a() repeats that call on
     * the view it is given.
     */
    public class HideViewEvent extends w0.b_2<WorkoutView> {
        HideViewEvent() {
            // The tag is "goneView" while the method is hideView, so tags cannot be derived from
            // method names.
            super("goneView", x0.b_2.class);
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.hideView();
        }
    }

    public class ShowViewEvent extends w0.b_2<WorkoutView> {
        ShowViewEvent() {
            super("showView", x0.b_2.class);
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.showView();
        }
    }

    public class ShowProgressEvent extends w0.b_2<WorkoutView> {
        /**
         * The field is public and final, so the argument is fixed once the event is made.
         */
        public final int progressValue;
        ShowProgressEvent(int progressValue) {
            super("showProgress", x0.b_2.class);
            this.progressValue = progressValue;
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.showProgress(progressValue);
        }
    }

    public class ShowCollapsedTitleEvent extends w0.b_2<WorkoutView> {
        public final int collapsedValue;
        ShowCollapsedTitleEvent(int collapsedValue) {
            // The title and views tags add "Timer", for example showCollapsedTimerTitle for
            // showCollapsedTitle.
            super("showCollapsedTimerTitle", x0.b_2.class);
            this.collapsedValue = collapsedValue;
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.showCollapsedTitle(collapsedValue);
        }
    }

    public class ShowCollapsedViewsEvent extends w0.b_2<WorkoutView> {
        ShowCollapsedViewsEvent() {
            super("showCollapsedTimerViews", x0.b_2.class);
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.showCollapsedViews();
        }
    }

    public class ShowViewModeEvent extends w0.b_2<WorkoutView> {
        public final ViewMode mode;
        ShowViewModeEvent(final ViewMode mode) {
            super("showViewMode", x0.b_2.class);
            this.mode = mode;
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.showViewMode(mode);
        }
    }

    public class ShowCurrentSecondsEvent extends w0.b_2<WorkoutView> {
        public final int secondsValue;
        ShowCurrentSecondsEvent(int secondsValue) {
            super("showCurrentSeconds", x0.b_2.class);
            this.secondsValue = secondsValue;
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.showCurrentSeconds(secondsValue);
        }
    }

    public class ShowExpendedTitleEvent extends w0.b_2<WorkoutView> {
        public final int expendedValue;
        ShowExpendedTitleEvent(int expendedValue) {
            super("showExpendedTimerTitle", x0.b_2.class);
            this.expendedValue = expendedValue;
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.showExpendedTitle(expendedValue);
        }
    }

    public class TurnOffSoundEvent extends w0.b_2<WorkoutView> {
        TurnOffSoundEvent() {
            super("turnOffSound", x0.b_2.class);
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.turnOffSound();
        }
    }

    public class ShowExpendedViewsEvent extends w0.b_2<WorkoutView> {
        ShowExpendedViewsEvent() {
            super("showExpendedTimerViews", x0.b_2.class);
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.showExpendedViews();
        }
    }

    public class TurnOnSoundEvent extends w0.b_2<WorkoutView> {
        TurnOnSoundEvent() {
            super("turnOnSound", x0.b_2.class);
        }

        @Override
        public void a(WorkoutView viewLink) {
            viewLink.turnOnSound();
        }
    }
}
