package app.reason;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;
import mvp.PresenterFieldBinder;

import presenterfields.PresenterScope;
import presenterfields.PresenterSlot;

public class HeaderPresenterBinder extends PresenterFieldBinder<ReasonFragment> {

    @Override
    public List<PresenterSlot<ReasonFragment>> getPresenterFields() {
        // This fragment has exactly one presenter field.
        List<PresenterSlot<ReasonFragment>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    public class PresenterBinding extends PresenterSlot<ReasonFragment> {
        public PresenterBinding() {
            // LOCAL scope, bound to ReasonPresenter. The tag "presenter" is the name this slot is
            // known by.
            super("presenter", PresenterScope.LOCAL, null, ReasonPresenter.class);
        }

        @Override
        public void bind(ReasonFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast throws if a presenter of another type is supplied.
            target.presenter = (ReasonPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ReasonFragment target) {
            // The instance is obtained from the fragment's own getPresenter.
            return target.getPresenter();
        }
    }

}
