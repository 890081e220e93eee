package app.exercise;

import com.dravera.dailypower.presentation.model.ExerciseSetModel;
import com.dravera.dailypower.presentation.model.TrainingModel;

import app.model.PlayerInfoModel;
import app.model.TrainingModel2;

import kotlin.Unit;

import java.util.List;

/**
 * Implements TrainingView by turning each call into an event object, in the same order in every
 * method. The event goes to c.b first. Then each element of f gets the call directly, and last the
 * event goes to c.a. Each event class stores the call's arguments and replays the same method on a
 * target in a(target).
 */
public class TrainingViewBroadcaster extends w0.a_2<TrainingView> implements TrainingView {
    public class HideLoadingErrorEvent extends w0.b_2<TrainingView> {
        HideLoadingErrorEvent() {
            // The first argument is the method name, except for the two bottom-margin events. The
            // second is the x0 class passed to w0.b_2.
            super("hideLoadingError", x0.b_2.class);
        }

        @Override
        public void a(TrainingView target) {
            target.clearData();
        }
    }

    @Override
    public void clearData() {
        HideLoadingErrorEvent command = new HideLoadingErrorEvent();
        // c.b receives the command even when f is null or empty. Only the forwarding and c.a are
        // skipped in that case.
        c.b(command);
        // A null f and an empty f are handled the same way.
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.clearData();
            }

            // c.a runs only after every element of f has received the call, and only when f had
            // elements.
            c.a(command);
        }
    }

    public class ShowLoadingErrorEvent extends w0.b_2<TrainingView> {
        /**
         * Keeps the error object exactly as passed in. The event never inspects it.
         */
        public final kotlin.jvm.functions.Function0<Unit> error;

        ShowLoadingErrorEvent(kotlin.jvm.functions.Function0<Unit> error) {
            super("showLoadingError", x0.b_2.class);
            this.error = error;
        }

        @Override
        public void a(TrainingView target) {
            target.setCallback(error);
        }
    }

    @Override
    public void setCallback(kotlin.jvm.functions.Function0<Unit> error) {
        ShowLoadingErrorEvent command = new ShowLoadingErrorEvent(error);
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.setCallback(error);
            }

            c.a(command);
        }
    }

    public class MuscleGroupLoadedEvent extends w0.b_2<TrainingView> {
        public final TrainingModel model;

        MuscleGroupLoadedEvent(TrainingModel model) {
            super("onMuscleGroupLoaded", x0.b_2.class);
            this.model = model;
        }

        @Override
        public void a(TrainingView target) {
            target.onMuscleGroupLoaded(model);
        }
    }

    @Override
    public void onMuscleGroupLoaded(TrainingModel model) {
        MuscleGroupLoadedEvent command = new MuscleGroupLoadedEvent(model);
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.onMuscleGroupLoaded(model);
            }

            c.a(command);
        }
    }

    public class ExerciseLoadedEvent extends w0.b_2<TrainingView> {
        public final TrainingModel model;

        ExerciseLoadedEvent(TrainingModel model) {
            super("onExerciseLoaded", x0.b_2.class);
            this.model = model;
        }

        @Override
        public void a(TrainingView target) {
            target.onExerciseLoaded(model);
        }
    }

    @Override
    public void onExerciseLoaded(TrainingModel model) {
        ExerciseLoadedEvent command = new ExerciseLoadedEvent(model);
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.onExerciseLoaded(model);
            }

            c.a(command);
        }
    }

    public class ExerciseSetChangedEvent extends w0.b_2<TrainingView> {
        public final ExerciseSetModel model;

        ExerciseSetChangedEvent(ExerciseSetModel model) {
            // Uses x0.c_2 where most events here use x0.b_2. The same holds for
            // OpenExerciseResultDialogEvent and ShowErrorEvent.
            super("onExerciseSetChanged", x0.c_2.class);
            this.model = model;
        }

        @Override
        public void a(TrainingView target) {
            target.onExerciseSetChanged(model);
        }
    }

    @Override
    public void onExerciseSetChanged(ExerciseSetModel model) {
        ExerciseSetChangedEvent command = new ExerciseSetChangedEvent(model);
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.onExerciseSetChanged(model);
            }

            c.a(command);
        }
    }

    public class RestLoadedEvent extends w0.b_2<TrainingView> {
        public final TrainingModel model;

        RestLoadedEvent(TrainingModel model) {
            super("onRestLoaded", x0.b_2.class);
            this.model = model;
        }

        @Override
        public void a(TrainingView target) {
            target.onRestLoaded(model);
        }
    }

    @Override
    public void onRestLoaded(TrainingModel model) {
        RestLoadedEvent command = new RestLoadedEvent(model);
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.onRestLoaded(model);
            }

            c.a(command);
        }
    }

    public class OpenExerciseResultDialogEvent extends w0.b_2<TrainingView> {
        public final TrainingModel model;

        OpenExerciseResultDialogEvent(TrainingModel model) {
            super("openExerciseResultDialog", x0.c_2.class);
            this.model = model;
        }

        @Override
        public void a(TrainingView target) {
            target.openExerciseResultDialog(model);
        }
    }

    @Override
    public void openExerciseResultDialog(TrainingModel model) {
        OpenExerciseResultDialogEvent command = new OpenExerciseResultDialogEvent(model);
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.openExerciseResultDialog(model);
            }

            c.a(command);
        }
    }

    public class ShowProgressEvent extends w0.b_2<TrainingView> {
        ShowProgressEvent() {
            super("showProgress", x0.b_2.class);
        }

        @Override
        public void a(TrainingView target) {
            target.start();
        }
    }

    @Override
    public void start() {
        ShowProgressEvent command = new ShowProgressEvent();
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.start();
            }

            c.a(command);
        }
    }

    public class HideProgressEvent extends w0.b_2<TrainingView> {
        HideProgressEvent() {
            super("hideProgress", x0.b_2.class);
        }

        @Override
        public void a(TrainingView target) {
            target.stop();
        }
    }

    @Override
    public void stop() {
        HideProgressEvent command = new HideProgressEvent();
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.stop();
            }

            c.a(command);
        }
    }

    public class ShowErrorEvent extends w0.b_2<TrainingView> {
        /**
         * Stores the int code as given. No range check is made here.
         */
        public final int errorCode;

        ShowErrorEvent(int errorCode) {
            super("showError", x0.c_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(TrainingView target) {
            target.setTimerState(errorCode);
        }
    }

    @Override
    public void setTimerState(int errorCode) {
        ShowErrorEvent command = new ShowErrorEvent(errorCode);
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.setTimerState(errorCode);
            }

            c.a(command);
        }
    }

    public class ApplyBottomMarginEvent extends w0.b_2<TrainingView> {
        ApplyBottomMarginEvent() {
            // Shares the name "tag_bottom_margin" and x0.a_2 with ResetBottomMarginEvent, instead
            // of using its own method name.
            super("tag_bottom_margin", x0.a_2.class);
        }

        @Override
        public void a(TrainingView target) {
            target.applyBottomMargin();
        }
    }

    @Override
    public void applyBottomMargin() {
        ApplyBottomMarginEvent command = new ApplyBottomMarginEvent();
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.applyBottomMargin();
            }

            c.a(command);
        }
    }

    public class ResetBottomMarginEvent extends w0.b_2<TrainingView> {
        ResetBottomMarginEvent() {
            // Same name and x0 class as ApplyBottomMarginEvent. The two differ only in the
            // TrainingView method they replay.
            super("tag_bottom_margin", x0.a_2.class);
        }

        @Override
        public void a(TrainingView target) {
            target.resetBottomMargin();
        }
    }

    @Override
    public void resetBottomMargin() {
        ResetBottomMarginEvent command = new ResetBottomMarginEvent();
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.resetBottomMargin();
            }

            c.a(command);
        }
    }

    public class SeekToPositionEvent extends w0.b_2<TrainingView> {
        public final PlayerInfoModel position;

        SeekToPositionEvent(PlayerInfoModel position) {
            // Holds the PlayerInfoModel reference itself, so seekToPosition gets the same object
            // on replay.
            super("seekToPosition", x0.a_2.class);
            this.position = position;
        }

        @Override
        public void a(TrainingView target) {
            target.seekToPosition(position);
        }
    }

    @Override
    public void seekToPosition(PlayerInfoModel position) {
        SeekToPositionEvent command = new SeekToPositionEvent(position);
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.seekToPosition(position);
            }

            c.a(command);
        }
    }

    public class SetTrainingsEvent extends w0.b_2<TrainingView> {
        public final TrainingModel2 header;

        public final List<TrainingModel> trainings;

        SetTrainingsEvent(TrainingModel2 header, List<TrainingModel> trainings) {
            super("setTrainings", x0.b_2.class);
            this.header = header;
            // Keeps the caller's list reference rather than a copy. The event therefore sees any
            // later changes made to that list.
            this.trainings = trainings;
        }

        @Override
        public void a(TrainingView target) {
            target.setTrainings(header, trainings);
        }
    }

    @Override
    public void setTrainings(TrainingModel2 header, List<TrainingModel> trainings) {
        SetTrainingsEvent command = new SetTrainingsEvent(header, trainings);
        c.b(command);
        if (this.f != null && !this.f.isEmpty()) {
            for (TrainingView target : this.f) {
                target.setTrainings(header, trainings);
            }

            c.a(command);
        }
    }
}
