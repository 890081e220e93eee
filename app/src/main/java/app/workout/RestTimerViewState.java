/*
 * Records each rest-timer call as a Moxy command and forwards it, so a view that attaches later
 * still gets the calls it missed. Every RestTimerView method wraps its argument in a matching
 * inner event and registers the event with mViewCommands. It then calls the same method on each
 * attached view and reports the event applied. An event's apply() repeats the call, with its
 * stored argument, on whatever view Moxy passes in. All events use OneExecutionStateStrategy, so
 * the queue keeps an event only until a view has received it, never as lasting screen state.
 */
package app.workout;

import com.dravera.dailypower.domain.entity.workout.ViewMode;

import java.util.Set;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for {@link RestTimerView}: each call is queued as a command
 * and passed on to the attached views.
 */
public class RestTimerViewState extends MvpViewState<RestTimerView> implements RestTimerView {

    /**
     * Every method below follows one order: the new event goes to mViewCommands.beforeApply first,
     * then each view in mViews gets the call directly, and mViewCommands.afterApply gets the same
     * event only after that loop.
     */
    @Override
    public void hideView() {
        final HideViewEvent event = new HideViewEvent();
        // Under OneExecutionStateStrategy, beforeApply adds the event to the command queue. If no
        // view is attached, the event stays there; when a view attaches, Moxy replays it through
        // HideViewEvent.apply() and then drops it.
        mViewCommands.beforeApply(event);

        // mViews is read once into a local, so the loop uses one set reference even if the field is
        // reassigned meanwhile.
        final Set<RestTimerView> set = this.mViews;
        // When mViews is null or empty, no view is called and mViewCommands.afterApply is not
        // reached; only mViewCommands.beforeApply has seen the event.
        if (set != null) {
            if (!set.isEmpty()) {
                // Views are called in the set's iteration order. If one throws, the later views
                // and mViewCommands.afterApply are skipped.
                for (RestTimerView t : set) {
                        t.hideView();
                }
                // Under this strategy afterApply removes the event from the queue, so a view that
                // attaches after this point does not receive hideView again.
                mViewCommands.afterApply(event);
            }
        }
    }

    /**
     * Same flow with ShowViewEvent. Calling showView and then hideView while no view is attached
     * leaves both queued, and the next view receives them in that order, ending hidden.
     */
    @Override
    public void showView() {
        final ShowViewEvent event = new ShowViewEvent();
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                for (RestTimerView t : set) {
                    t.showView();
                }
                // Because afterApply comes last, an exception in any view's showView leaves
                // ShowViewEvent in the queue, where a view attaching later will receive it.
                mViewCommands.afterApply(event);
            }
        }
    }

    /**
     * Each call becomes its own event rather than replacing the last one. Example:
     * showProgress(10), (20) and (30) sent while detached queue three events, and the next view
     * sees 10, 20, then 30, ending at 30.
     */
    @Override
    public void showProgress(int value) {
        // The value is kept in the event, so its apply() repeats the call with the same number.
        final ShowProgressEvent event = new ShowProgressEvent(value);
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                // Every attached view gets the same value; with two views attached, both receive
                // showProgress(value) before afterApply runs once.
                for (RestTimerView t : set) {
                    t.showProgress(value);
                }
                mViewCommands.afterApply(event);
            }
        }
    }

    /**
     * The interface names this argument remainingTimeSeconds; it is stored as collapsedValue and
     * passed on unchanged.
     */
    @Override
    public void showCollapsedTitle(int value) {
        final ShowCollapsedTitleEvent event = new ShowCollapsedTitleEvent(value);
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                for (RestTimerView t : set) {
                    t.showCollapsedTitle(value);
                }
                mViewCommands.afterApply(event);
            }
        }
    }

    /**
     * Collapsed and expended layouts are separate events, so switching between them while detached
     * replays every switch, in call order, to the next view.
     */
    @Override
    public void showCollapsedViews() {
        final ShowCollapsedViewsEvent event = new ShowCollapsedViewsEvent();
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                for (RestTimerView t : set) {
                    t.showCollapsedViews();
                }
                mViewCommands.afterApply(event);
            }
        }
    }

    /**
     * Mode changes are not merged either: two showViewMode calls made while detached are both
     * replayed, in order.
     */
    @Override
    public void showViewMode(ViewMode mode) {
        // mode is stored and forwarded as given, with no null check.
        final ShowViewModeEvent event = new ShowViewModeEvent(mode);
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                for (RestTimerView t : set) {
                    t.showViewMode(mode);
                }
                mViewCommands.afterApply(event);
            }
        }
    }

    @Override
    public void showCurrentSeconds(int seconds) {
        // seconds is captured in the event the same way as the value in showProgress.
        final ShowCurrentSecondsEvent event = new ShowCurrentSecondsEvent(seconds);
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                for (RestTimerView t : set) {
                    t.showCurrentSeconds(seconds);
                }
                mViewCommands.afterApply(event);
            }
        }
    }

    /**
     * The expended title has its own event apart from the collapsed one, though both take the
     * remaining seconds as a plain int.
     */
    @Override
    public void showExpendedTitle(int value) {
        final ShowExpendedTitleEvent event = new ShowExpendedTitleEvent(value);
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                for (RestTimerView t : set) {
                    t.showExpendedTitle(value);
                }
                mViewCommands.afterApply(event);
            }
        }
    }

    @Override
    public void turnOffSound() {
        // turnOffSound and turnOnSound are separate events. Nothing here tracks which one came
        // last.
        final TurnOffSoundEvent event = new TurnOffSoundEvent();
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                for (RestTimerView t : set) {
                    t.turnOffSound();
                }
                mViewCommands.afterApply(event);
            }
        }
    }

    @Override
    public void showExpendedViews() {
        final ShowExpendedViewsEvent event = new ShowExpendedViewsEvent();
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                for (RestTimerView t : set) {
                    t.showExpendedViews();
                }
                mViewCommands.afterApply(event);
            }
        }
    }

    /**
     * Example: turnOffSound and then turnOnSound while detached queue both events; the next view
     * receives off, then on, and ends with sound on.
     */
    @Override
    public void turnOnSound() {
        final TurnOnSoundEvent event = new TurnOnSoundEvent();
        mViewCommands.beforeApply(event);

        final Set<RestTimerView> set = this.mViews;
        if (set != null) {
            if (!set.isEmpty()) {
                for (RestTimerView t : set) {
                    t.turnOnSound();
                }
                mViewCommands.afterApply(event);
            }
        }
    }

    /**
     * Each event below pairs a string tag with one RestTimerView call. Its apply() repeats that call on
     * the view it is given.
     */
    public class HideViewEvent extends ViewCommand<RestTimerView> {
        HideViewEvent() {
            // The tag is "goneView" while the method is hideView, so tags cannot be derived from
            // method names.
            super("goneView", OneExecutionStateStrategy.class);
        }

        /**
         * Moxy calls apply() when it replays a queued event to a newly attached view; apply()
         * touches neither mViews nor the queue.
         */
        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.hideView();
        }
    }

    /**
     * These event classes are inner and non-static, so each keeps a reference to the
     * RestTimerViewState that made it; their package-private constructors let only app.workout
     * code create them.
     */
    public class ShowViewEvent extends ViewCommand<RestTimerView> {
        ShowViewEvent() {
            super("showView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.showView();
        }
    }

    public class ShowProgressEvent extends ViewCommand<RestTimerView> {
        /**
         * The field is public and final, so the argument is fixed once the event is made.
         */
        public final int progressValue;
        /**
         * No range check: any int, including a negative one, is stored and later replayed
         * unchanged.
         */
        ShowProgressEvent(int progressValue) {
            super("showProgress", OneExecutionStateStrategy.class);
            this.progressValue = progressValue;
        }

        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.showProgress(progressValue);
        }
    }

    /**
     * ShowCollapsedTitleEvent and ShowExpendedTitleEvent carry the same kind of int but are
     * distinct classes, so a replay calls the right title method.
     */
    public class ShowCollapsedTitleEvent extends ViewCommand<RestTimerView> {
        public final int collapsedValue;
        ShowCollapsedTitleEvent(int collapsedValue) {
            // The title and views tags add "Timer", for example showCollapsedTimerTitle for
            // showCollapsedTitle.
            super("showCollapsedTimerTitle", OneExecutionStateStrategy.class);
            this.collapsedValue = collapsedValue;
        }

        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.showCollapsedTitle(collapsedValue);
        }
    }

    public class ShowCollapsedViewsEvent extends ViewCommand<RestTimerView> {
        ShowCollapsedViewsEvent() {
            super("showCollapsedTimerViews", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.showCollapsedViews();
        }
    }

    public class ShowViewModeEvent extends ViewCommand<RestTimerView> {
        public final ViewMode mode;
        ShowViewModeEvent(final ViewMode mode) {
            super("showViewMode", OneExecutionStateStrategy.class);
            this.mode = mode;
        }

        /**
         * apply() passes on the same ViewMode reference that was given to showViewMode.
         */
        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.showViewMode(mode);
        }
    }

    /**
     * showCurrentSeconds has an event separate from the title events, so a replay restores seconds
     * and titles independently.
     */
    public class ShowCurrentSecondsEvent extends ViewCommand<RestTimerView> {
        public final int secondsValue;
        ShowCurrentSecondsEvent(int secondsValue) {
            super("showCurrentSeconds", OneExecutionStateStrategy.class);
            this.secondsValue = secondsValue;
        }

        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.showCurrentSeconds(secondsValue);
        }
    }

    public class ShowExpendedTitleEvent extends ViewCommand<RestTimerView> {
        public final int expendedValue;
        ShowExpendedTitleEvent(int expendedValue) {
            super("showExpendedTimerTitle", OneExecutionStateStrategy.class);
            this.expendedValue = expendedValue;
        }

        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.showExpendedTitle(expendedValue);
        }
    }

    public class TurnOffSoundEvent extends ViewCommand<RestTimerView> {
        TurnOffSoundEvent() {
            super("turnOffSound", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.turnOffSound();
        }
    }

    public class ShowExpendedViewsEvent extends ViewCommand<RestTimerView> {
        ShowExpendedViewsEvent() {
            super("showExpendedTimerViews", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.showExpendedViews();
        }
    }

    /**
     * Like TurnOffSoundEvent, this event carries no data, so every instance replays the identical
     * call.
     */
    public class TurnOnSoundEvent extends ViewCommand<RestTimerView> {
        TurnOnSoundEvent() {
            super("turnOnSound", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RestTimerView viewLink) {
            viewLink.turnOnSound();
        }
    }
}
