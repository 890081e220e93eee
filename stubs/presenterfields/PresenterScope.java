// Stands in for Moxy 1.5's com.arellomobile.mvp.presenter.PresenterType (readable build-time alias presenterfields.PresenterScope), gone in moxy-x 1.7.0.
package presenterfields;

public enum PresenterScope {
    LOCAL
}
