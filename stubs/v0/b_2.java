// Stands in for Moxy 1.5's com.arellomobile.mvp.presenter.PresenterType (build-time name v0.b_2), which moxy-x 1.7.0 no longer has.
package v0;

public enum b_2 {
    LOCAL
}
