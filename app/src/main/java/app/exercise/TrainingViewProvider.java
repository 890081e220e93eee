package app.exercise;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TrainingViewProvider extends ViewStateProvider {
    @Override
    public MvpViewState<?> getViewState() {
        // Returns a new TrainingViewBroadcaster on every call. None is cached here.
        return new TrainingViewBroadcaster();
    }
}
