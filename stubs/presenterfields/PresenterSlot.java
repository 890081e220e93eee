// Stands in for com.arellomobile.mvp.presenter.PresenterField under its readable build-time alias presenterfields.PresenterSlot.
package presenterfields;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;

public abstract class PresenterSlot<T> extends PresenterField<T> {

    /** The Moxy 1.5 constructor shape; moxy-x keeps no presenter type, so {@code scope} is not passed on. */
    protected PresenterSlot(String tag, PresenterScope scope, String presenterId,
            Class<? extends MvpPresenter> presenterClass) {
        super(tag, presenterId, presenterClass);
    }
}
