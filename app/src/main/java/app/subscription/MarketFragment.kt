/*
 * Hosts the market screen, which only inflates its layout and binds no views of its own. All of
 * its behaviour comes from the injected MarketPresenter. Injection builds a component from a
 * module wrapping this fragment and the app component.
 */
package app.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppComponent2
import app.di2.AppModule
import app.base.BaseFragment
import com.arellomobile.mvp.MvpView
import com.dravera.next.R
import javax.inject.Inject

class MarketFragment : BaseFragment<MvpView>(), MvpView {

    companion object {
        fun newInstance(): MarketFragment {
            return MarketFragment()
        }
    }

    //region Globals
    @Inject
    lateinit var presenter: MarketPresenter
    //endregion

    //region Lifecycle
    override fun injectDependencies() {
        // The isInitialized check stops a repeated injectDependencies call from building a new
        // component and replacing the existing presenter.
        if (!::presenter.isInitialized) {
            AppComponent2
                .builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun setupViews() {

    }
    //endregion

    //region Callbacks
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_market, container, false)
    //endregion
}
