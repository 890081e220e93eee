/*
 * Assigns an ExerciseSetPresenter directly to the dialog's presenter field, with no check.
 */
package exerciseset;

import app.exerciseset.ExerciseSetDialog;
import app.exerciseset.ExerciseSetPresenter;

public final class ExerciseSetPresenterSetter {

    public static void setPresenter(ExerciseSetDialog instance, ExerciseSetPresenter presenter) {
        instance.presenter = presenter;
    }
}
