/*
 * Tells the Moxy MVP library how to fill ReasonFragment's presenter slot. getPresenterFields
 * returns a single PresenterBinding. Its providePresenter asks the fragment for a presenter
 * instance, and its bind writes the result back into the fragment's presenter field.
 */
package app.reason;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class HeaderPresenterBinder extends PresenterBinder<ReasonFragment> {

    @Override
    public List<PresenterField<ReasonFragment>> getPresenterFields() {
        List<PresenterField<ReasonFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends PresenterField<ReasonFragment> {
        public PresenterBinding() {
            // Bound to ReasonPresenter. The tag "presenter" is the name this slot is
            // known by.
            super("presenter", null, ReasonPresenter.class);
        }

        @Override
        public void bind(ReasonFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // bind receives a plain MvpPresenter, so any presenter that is not a ReasonPresenter
            // fails here with ClassCastException.
            target.presenter = (ReasonPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ReasonFragment target) {
            return target.getPresenter();
        }
    }

}
