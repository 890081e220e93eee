/*
 * Hands the MVP library a new ExerciseViewState on every request, so no two callers share a
 * command queue or a view list.
 */
package app.exercise;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ExerciseViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<?> getViewState() {
        // Returns a new ExerciseViewState on every call. None is cached here.
        return new ExerciseViewState();
    }
}
