// Stands in for com.arellomobile.mvp.MvpPresenter under its build-time name u0.d_2.
package u0;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

public abstract class d_2<V extends MvpView> extends MvpPresenter<V> {
}
