/*
 * Declares the calls a presenter makes on the exercise screen: loaded trainings, rest and set
 * changes, seeking playback and toggling a bottom margin. These sit on top of the progress and
 * error calls inherited from ProgressErrorView.
 */
package app.exercise;

import com.dravera.dailypower.presentation.model.ExerciseSetModel;
import com.dravera.dailypower.presentation.model.TrainingModel;

import java.util.List;

import app.model.PlayerInfoModel;
import app.model.TrainingModel2;

import app.view.ProgressErrorView;

/**
 * ExerciseViewState implements this interface, so each method added here needs a forwarding
 * override there as well.
 */
public interface ExerciseView extends ProgressErrorView {
    void onMuscleGroupLoaded(TrainingModel model);

    void onExerciseSetChanged(ExerciseSetModel model);

    void addBottomMargin();

    void seekToPosition(PlayerInfoModel position);

    void onRestLoaded(TrainingModel model);

    void openExerciseResultDialog(TrainingModel model);

    void setTrainings(TrainingModel2 header, List<TrainingModel> trainings);

    void removeBottomMargin();

    void onExerciseLoaded(TrainingModel model);
}
