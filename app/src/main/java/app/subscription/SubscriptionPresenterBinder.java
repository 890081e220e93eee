/*
 * Moxy binder for SubscriptionFragment with a single presenter field. Moxy reads the list from
 * getPresenterFields, obtains a presenter through the binding's providePresenter, and then passes
 * it to bind. bind stores it in the fragment's presenter field, where the fragment reaches its
 * presenter.
 */
package app.subscription;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class SubscriptionPresenterBinder extends PresenterBinder<SubscriptionFragment> {

    @Override
    public List<PresenterField<SubscriptionFragment>> getPresenterFields() {
        // A new one-element list per call; PresenterBinding is an inner class, so each binding is
        // tied to the binder instance that made it.
        List<PresenterField<SubscriptionFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());

        return list;
    }

    public class PresenterBinding extends PresenterField<SubscriptionFragment> {

        public PresenterBinding() {
            // The presenter is held in the field tagged "presenter". It comes
            // from SubscriptionFragment.getPresenter, not from injection.
            super("presenter", null, SubscriptionPresenter.class);
        }

        @Override
        public void bind(SubscriptionFragment target,
                                 MvpPresenter presenter) {
            // The cast requires getPresenter to return a SubscriptionPresenter. Any other type
            // fails here with ClassCastException.
            target.presenter = (SubscriptionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SubscriptionFragment target) {
            // This is called each time the binder needs a new presenter for this fragment.
            return target.getPresenter();
        }
    }
}
