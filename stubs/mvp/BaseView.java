// Stands in for com.arellomobile.mvp.MvpView under its readable build-time alias mvp.BaseView.
package mvp;

import com.arellomobile.mvp.MvpView;

public interface BaseView extends MvpView {
}
