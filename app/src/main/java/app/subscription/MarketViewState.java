/*
 * MVP view state for the plain MvpView type; it declares no commands of its own.
 */
package app.subscription;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MarketViewState extends MvpViewState<MvpView> implements MvpView {
}
