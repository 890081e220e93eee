/*
 * Tells the MVP library's PresenterBinder which presenter field RestTimerWidget has:
 * getPresenterFields returns a single PresenterBinding that asks the widget for its presenter and
 * writes a presenter back into that field.
 */
package app.workout;

import com.dravera.dailypower.presentation.screen.workout.calendar.restTimer.RestTimerWidget;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class RestTimerWidgetBinder extends PresenterBinder<RestTimerWidget> {

    @Override
    public List<PresenterField<RestTimerWidget>> getPresenterFields() {
        List<PresenterField<RestTimerWidget>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());

        return bindings;
    }

    public class PresenterBinding extends PresenterField<RestTimerWidget> {

        public PresenterBinding() {
            // Names the field "presenter" and declares RestTimerPresenter as its presenter type.
            super("presenter", null, RestTimerPresenter.class);
        }

        @Override
        public void bind(RestTimerWidget widget, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws ClassCastException if the library passes a presenter that is not a
            // RestTimerPresenter.
            widget.presenter = (RestTimerPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(RestTimerWidget widget) {
            return widget.getPresenter();
        }
    }
}
