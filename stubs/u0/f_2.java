// Stands in for com.arellomobile.mvp.MvpView under its build-time name u0.f_2.
package u0;

import com.arellomobile.mvp.MvpView;

public interface f_2 extends MvpView {
}
