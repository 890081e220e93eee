/*
 * Moxy binder for MarketFragment with a single presenter field. Moxy calls getPresenterFields,
 * asks each binding for a presenter through providePresenter, and then hands the instance back
 * through bind. bind stores it in the fragment's presenter field, the same field
 * MarketPresenterSetter writes.
 */
package app.subscription;

import java.util.ArrayList;
import java.util.List;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

public class MarketPresenterBinder extends PresenterBinder<MarketFragment> {

    @Override
    public List<PresenterField<MarketFragment>> getPresenterFields() {
        // A new one-element list per call; PresenterBinding is an inner class, so it is created
        // through this binder instance.
        List<PresenterField<MarketFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());

        return list;
    }

    public class PresenterBinding extends PresenterField<MarketFragment> {

        public PresenterBinding() {
            // The presenter is held in the field tagged "presenter". It comes
            // from MarketFragment.getPresenter, not from injection.
            super("presenter", null, MarketPresenter.class);
        }

        @Override
        public void bind(MarketFragment target, MvpPresenter presenter) {
            // The cast requires getPresenter to return a MarketPresenter. Any other type fails
            // here with ClassCastException.
            target.presenter = (MarketPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MarketFragment target) {
            // This is called each time the binder needs a new presenter for this fragment.
            return target.getPresenter();
        }
    }
}
