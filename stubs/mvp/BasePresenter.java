// Stands in for com.arellomobile.mvp.MvpPresenter under its readable build-time alias mvp.BasePresenter.
package mvp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {
}
