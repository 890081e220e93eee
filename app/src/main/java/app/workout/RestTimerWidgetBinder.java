package app.workout;

import com.dravera.dailypower.presentation.screen.workout.calendar.restTimer.RestTimerWidget;

import java.util.ArrayList;
import java.util.List;

import u0.d_2;
import u0.g_2;

import v0.b_2;

public class RestTimerWidgetBinder extends g_2<RestTimerWidget> {

    @Override
    public List<v0.a_2<RestTimerWidget>> a() {
        // Exactly one binding is returned, hence the capacity of 1.
        List<v0.a_2<RestTimerWidget>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());

        return bindings;
    }

    public class PresenterBinding extends v0.a_2<RestTimerWidget> {

        public PresenterBinding() {
            // The "presenter" tag and RestTimerPresenter.class describe the one bound field.
            super("presenter", b_2.LOCAL, null, RestTimerPresenter.class);
        }

        @Override
        public void a(RestTimerWidget widget, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast means any presenter that is not a RestTimerPresenter fails here with
            // ClassCastException.
            widget.presenter = (RestTimerPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> e(RestTimerWidget widget) {
            return widget.getPresenter();
        }
    }
}
