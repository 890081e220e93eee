/*
 * Records every call made on the exercise view so that views attached later can be brought up to
 * date, while also forwarding the call to the views attached now. Each ExerciseView method has a
 * matching ViewCommand subclass that keeps the arguments. The inherited mViewCommands queue uses
 * the command's strategy class to decide whether the command is kept for replay, and mViews holds
 * the attached views. The queue works from the name and strategy pair set in each event
 * constructor, so changing either changes what a reattached view receives.
 */
package app.exercise;

import com.dravera.dailypower.presentation.model.ExerciseSetModel;
import com.dravera.dailypower.presentation.model.TrainingModel;

import app.model.PlayerInfoModel;
import app.model.TrainingModel2;

import kotlin.Unit;

import java.util.List;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Implements ExerciseView by turning each call into an event object, in the same order in every
 * method. The event goes to mViewCommands.beforeApply first. Then each element of mViews gets the
 * call directly, and last the event goes to mViewCommands.afterApply. Each event class stores the
 * call's arguments and replays the same method on a target in apply(target).
 */
public class ExerciseViewState extends MvpViewState<ExerciseView> implements ExerciseView {
    /**
     * Event for the hideLoadingError call inherited from ProgressErrorView. It carries no
     * arguments, so every instance replays the same way.
     */
    public class HideLoadingErrorEvent extends ViewCommand<ExerciseView> {
        HideLoadingErrorEvent() {
            // The first argument is the method name, except for the two bottom-margin events. The
            // second is the strategy class passed to ViewCommand.
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        /**
         * This is the replay path. The view-state machinery calls apply for commands still held in
         * mViewCommands when a view attaches, while the loop in hideLoadingError serves the views
         * attached at call time.
         */
        @Override
        public void apply(ExerciseView target) {
            target.hideLoadingError();
        }
    }

    @Override
    public void hideLoadingError() {
        // Under OneExecutionStateStrategy the command stays queued when no view is attached,
        // because afterApply is skipped below. The next view to attach then receives it once
        // through apply.
        HideLoadingErrorEvent command = new HideLoadingErrorEvent();
        // mViewCommands.beforeApply receives the command even when mViews is null or empty. Only
        // the forwarding and mViewCommands.afterApply are skipped in that case.
        mViewCommands.beforeApply(command);
        // A null mViews and an empty mViews are handled the same way.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            // Views get the call in the order mViews iterates. If one view throws, the loop stops,
            // afterApply is never reached and the command stays queued.
            for (ExerciseView target : this.mViews) {
                target.hideLoadingError();
            }

            // mViewCommands.afterApply runs only after every element of mViews has received the
            // call, and only when mViews had elements.
            mViewCommands.afterApply(command);
        }
    }

    public class ShowLoadingErrorEvent extends ViewCommand<ExerciseView> {
        /**
         * Keeps the error object exactly as passed in. The event never inspects it.
         */
        public final kotlin.jvm.functions.Function0<Unit> error;

        ShowLoadingErrorEvent(kotlin.jvm.functions.Function0<Unit> error) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        /**
         * Replays with the stored Function0, so a view attached later gets the same callback
         * object that the attached views received directly.
         */
        @Override
        public void apply(ExerciseView target) {
            target.showLoadingError(error);
        }
    }

    /**
     * While the command waits in the queue, the queue holds the event and the event holds the
     * Function0, so the callback stays reachable until delivery.
     */
    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> error) {
        ShowLoadingErrorEvent command = new ShowLoadingErrorEvent(error);
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.showLoadingError(error);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * The TrainingModel reference is stored, not copied, so changes made to that object before
     * replay are visible to the view that replays it.
     */
    public class MuscleGroupLoadedEvent extends ViewCommand<ExerciseView> {
        public final TrainingModel model;

        MuscleGroupLoadedEvent(TrainingModel model) {
            super("onMuscleGroupLoaded", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ExerciseView target) {
            target.onMuscleGroupLoaded(model);
        }
    }

    @Override
    public void onMuscleGroupLoaded(TrainingModel model) {
        // Example: if onMuscleGroupLoaded runs while no view is attached, the command waits in
        // mViewCommands. When a view attaches it gets one onMuscleGroupLoaded through apply, and
        // OneExecutionStateStrategy then drops the command, so a second attach does not see it.
        MuscleGroupLoadedEvent command = new MuscleGroupLoadedEvent(model);
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.onMuscleGroupLoaded(model);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ExerciseLoadedEvent extends ViewCommand<ExerciseView> {
        public final TrainingModel model;

        ExerciseLoadedEvent(TrainingModel model) {
            super("onExerciseLoaded", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ExerciseView target) {
            target.onExerciseLoaded(model);
        }
    }

    @Override
    public void onExerciseLoaded(TrainingModel model) {
        // A null model is stored and forwarded as it is; nothing here checks it.
        ExerciseLoadedEvent command = new ExerciseLoadedEvent(model);
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.onExerciseLoaded(model);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ExerciseSetChangedEvent extends ViewCommand<ExerciseView> {
        public final ExerciseSetModel model;

        ExerciseSetChangedEvent(ExerciseSetModel model) {
            // Uses SkipStrategy where most events here use OneExecutionStateStrategy. The same holds for
            // OpenExerciseResultDialogEvent and ShowErrorEvent.
            super("onExerciseSetChanged", SkipStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ExerciseView target) {
            target.onExerciseSetChanged(model);
        }
    }

    @Override
    public void onExerciseSetChanged(ExerciseSetModel model) {
        // With SkipStrategy the queue keeps nothing. A set change made while no view is attached
        // is therefore lost, and a view attached later does not see earlier set changes.
        ExerciseSetChangedEvent command = new ExerciseSetChangedEvent(model);
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.onExerciseSetChanged(model);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class RestLoadedEvent extends ViewCommand<ExerciseView> {
        public final TrainingModel model;

        RestLoadedEvent(TrainingModel model) {
            super("onRestLoaded", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ExerciseView target) {
            target.onRestLoaded(model);
        }
    }

    @Override
    public void onRestLoaded(TrainingModel model) {
        // Example: if onExerciseLoaded and then onRestLoaded run with no view attached, both wait
        // in call order, and a new view receives them in that same order.
        RestLoadedEvent command = new RestLoadedEvent(model);
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.onRestLoaded(model);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class OpenExerciseResultDialogEvent extends ViewCommand<ExerciseView> {
        public final TrainingModel model;

        OpenExerciseResultDialogEvent(TrainingModel model) {
            super("openExerciseResultDialog", SkipStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ExerciseView target) {
            target.openExerciseResultDialog(model);
        }
    }

    @Override
    public void openExerciseResultDialog(TrainingModel model) {
        // Because of SkipStrategy, the result dialog opens only on views attached at the moment of
        // the call. It is not opened again when a view attaches later.
        OpenExerciseResultDialogEvent command = new OpenExerciseResultDialogEvent(model);
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.openExerciseResultDialog(model);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowProgressEvent extends ViewCommand<ExerciseView> {
        ShowProgressEvent() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExerciseView target) {
            target.showProgress();
        }
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress are separate one-execution commands. If both are called
        // while no view is attached, a new view receives show and then hide, in that order.
        ShowProgressEvent command = new ShowProgressEvent();
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.showProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class HideProgressEvent extends ViewCommand<ExerciseView> {
        HideProgressEvent() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExerciseView target) {
            target.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Delivered once, like showProgress; a call made while no view is attached waits for the
        // next view to attach.
        HideProgressEvent command = new HideProgressEvent();
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.hideProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorEvent extends ViewCommand<ExerciseView> {
        /**
         * Stores the int code as given. No range check is made here.
         */
        public final int errorCode;

        ShowErrorEvent(int errorCode) {
            super("showError", SkipStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(ExerciseView target) {
            target.showError(errorCode);
        }
    }

    @Override
    public void showError(int errorCode) {
        // A showError made while no view is attached is dropped by SkipStrategy, so only the views
        // attached at that moment display the code.
        ShowErrorEvent command = new ShowErrorEvent(errorCode);
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.showError(errorCode);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class RemoveBottomMarginEvent extends ViewCommand<ExerciseView> {
        RemoveBottomMarginEvent() {
            // Shares the name "tag_bottom_margin" and AddToEndSingleStrategy with AddBottomMarginEvent, instead
            // of using its own method name.
            super("tag_bottom_margin", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExerciseView target) {
            target.removeBottomMargin();
        }
    }

    @Override
    public void removeBottomMargin() {
        // This command is not removed after delivery, because AddToEndSingleStrategy has nothing
        // to drop in afterApply. Views attached later receive it again through apply.
        RemoveBottomMarginEvent command = new RemoveBottomMarginEvent();
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.removeBottomMargin();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class AddBottomMarginEvent extends ViewCommand<ExerciseView> {
        AddBottomMarginEvent() {
            // Same name and strategy class as RemoveBottomMarginEvent. The two differ only in the
            // ExerciseView method they replay.
            super("tag_bottom_margin", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExerciseView target) {
            target.addBottomMargin();
        }
    }

    @Override
    public void addBottomMargin() {
        // Each newly attached view replays this command too, so the margin is restored for it
        // without the presenter calling again.
        AddBottomMarginEvent command = new AddBottomMarginEvent();
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.addBottomMargin();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class SeekToPositionEvent extends ViewCommand<ExerciseView> {
        public final PlayerInfoModel position;

        SeekToPositionEvent(PlayerInfoModel position) {
            // Holds the PlayerInfoModel reference itself, so seekToPosition gets the same object
            // on replay.
            super("seekToPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(ExerciseView target) {
            target.seekToPosition(position);
        }
    }

    @Override
    public void seekToPosition(PlayerInfoModel position) {
        // The stored seek position is replayed to every view attached later, and each of them
        // seeks to that same PlayerInfoModel.
        SeekToPositionEvent command = new SeekToPositionEvent(position);
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.seekToPosition(position);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Header and list are replayed together in one call, so a view never receives one without the
     * other.
     */
    public class SetTrainingsEvent extends ViewCommand<ExerciseView> {
        public final TrainingModel2 header;

        public final List<TrainingModel> trainings;

        SetTrainingsEvent(TrainingModel2 header, List<TrainingModel> trainings) {
            super("setTrainings", OneExecutionStateStrategy.class);
            this.header = header;
            // Keeps the caller's list reference rather than a copy. The event therefore sees any
            // later changes made to that list.
            this.trainings = trainings;
        }

        @Override
        public void apply(ExerciseView target) {
            target.setTrainings(header, trainings);
        }
    }

    @Override
    public void setTrainings(TrainingModel2 header, List<TrainingModel> trainings) {
        // Delivered once: under OneExecutionStateStrategy, a view attached after delivery does not
        // receive the trainings again.
        SetTrainingsEvent command = new SetTrainingsEvent(header, trainings);
        mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (ExerciseView target : this.mViews) {
                target.setTrainings(header, trainings);
            }

            mViewCommands.afterApply(command);
        }
    }
}
