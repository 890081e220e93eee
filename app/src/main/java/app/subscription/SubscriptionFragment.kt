/*
 * Shows the subscription products supplied by the presenter and passes the user's choices back to
 * it. The presenter is injected once, then given the back-navigation flag stored in the arguments
 * by newInstance. setupViews wires the close, restore-purchases and legal-document buttons, and
 * the system back button also cancels the purchase. When the product list arrives,
 * showSubscriptions binds an adapter whose item clicks resolve a product id to its product and
 * call buySubscription. It also fills in the yearly price text.
 */
package app.subscription

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.addCallback
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SubscriptionAdapter
import app.di.AppComponent2
import app.di2.AppModule
import app.model.SubscriptionProduct
import app.model.enums.SubscriptionPeriod
import app.base.BaseFragment
import app.util2.CurrencyUtils
import app.util2.IntentUtils
import app.util2.PriceUtils
import app.util2.containsType
import app.util2.setVisible
import com.dravera.next.R
import java.util.Locale
import javax.inject.Inject

class SubscriptionFragment : BaseFragment<SubscriptionView>(), SubscriptionView {
    companion object {
        fun newInstance(availableBackNavigation: Boolean): SubscriptionFragment {
            val arguments = Bundle()
            arguments.putBoolean("available_back", availableBackNavigation)
            val fragment = SubscriptionFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    //region Globals
    @Inject
    lateinit var presenter: SubscriptionPresenter
    //endregion

    //region Private
    private fun getCurrencySymbol(list: List<SubscriptionProduct>): String {
        // Only the first product's currency code is used. Its symbol loses a single trailing dot,
        // so "X." becomes "X". An empty list or a null code gives an empty string.
        return list.firstOrNull()?.currencyCode?.let(CurrencyUtils.Companion::getCurrencySymbol)
            ?.let { symbol -> if (symbol.last() == '.') symbol.dropLast(1) else symbol } ?: ""
    }

    private fun buildSubscriptionInfo(list: List<SubscriptionProduct>): String {
        return when {
            // The info text is built only when the list contains a yearly product. It is formatted
            // with that product's price and the currency symbol, and is otherwise cleared.
            list.containsType(SubscriptionPeriod.SUBSCRIPTION_FOR_YEAR) -> getString(
                R.string.subscription_info,
                getYearlyPrice(list),
                getCurrencySymbol(list)
            )
            else -> ""
        }
    }

    private fun getYearlyPrice(list: List<SubscriptionProduct>): String {
        // This takes the discountedPrice of the first yearly product, not its regular price, and
        // is empty when there is no yearly product.
        val discountedPrice = list
            .firstOrNull { item: SubscriptionProduct -> item.type == SubscriptionPeriod.SUBSCRIPTION_FOR_YEAR }
            ?.run { PriceUtils.formatPrice(this.discountedPrice) }
            .orEmpty()
        return discountedPrice
    }

    private fun onErrorOpeningBrowser() {
        // A browser launch failure reaches the presenter's error handling as an exception carrying
        // a localized message.
        presenter.onError(Exception(getString(R.string.label_error_intent_launching)))
    }

    private fun selectSubscription(productId: String, list: List<SubscriptionProduct>) {
        // An id that matches no product in the list is ignored, so no purchase starts.
        val product =
            list.firstOrNull { product: SubscriptionProduct -> product.productId == productId } ?: return
        presenter.buySubscription(product)
    }
    //endregion

    //region Lifecycle
    override fun injectDependencies() {
        if (!::presenter.isInitialized) {
            AppComponent2
                .builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
            // The flag is set only during the first injection and comes from the arguments written
            // by newInstance. requireArguments throws if the fragment has no arguments.
            presenter.availableBackNavigation = requireArguments().getBoolean("available_back")
        }
    }

    override fun setupViews() {
        // An empty listener makes the root view consume taps, so they do not reach views
        // underneath it.
        requireView().setOnClickListener { }

        requireView().findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            presenter.cancelPurchase()
        }
        requireView().findViewById<TextView>(R.id.tvRestorePurchases).setOnClickListener {
            presenter.openGooglePlayHelp()
        }
        requireView().findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            // The link depends on the default locale language at click time: ru, be, kk, uk or md
            // get the first document and every other language gets the English one.
            presenter.openFile(
                resources.getString(R.string.title_privacy_policy),
                if (Locale.getDefault().language == "ru" ||
                    Locale.getDefault().language == "be" ||
                    Locale.getDefault().language == "kk" ||
                    Locale.getDefault().language == "uk" ||
                    Locale.getDefault().language == "md") {
                    "https://legal.example/static/doc/privacy-policy.html"
                } else {
                    "https://legal-test.example/static/doc/privacy-policy_eng.html"
                }
            )
        }
        requireView().findViewById<TextView>(R.id.tvUserAgreement).setOnClickListener {
            presenter.openFile(
                resources.getString(R.string.title_user_agreement),
                if (Locale.getDefault().language == "ru" ||
                    Locale.getDefault().language == "be" ||
                    Locale.getDefault().language == "kk" ||
                    Locale.getDefault().language == "uk" ||
                    Locale.getDefault().language == "md") {
                    "https://legal.example/static/doc/terms-of-use.html"
                } else {
                    "https://legal-test.example/static/doc/terms-of-use_eng.html"
                }
            )
        }
    }
    //endregion

    //region Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so back presses cancel the purchase
        // only while the fragment is started. The callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.cancelPurchase()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_subscription, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion

    //region Interface implementation SubscriptionView
    override fun showHowDisableSubscriptionInstruction(uriUrl: Uri) {
        // With no attached context the browser is not tried and the error path runs directly.
        // IntentUtils receives the same callback for a failed launch.
        context?.run { IntentUtils.openInBrowser(this, uriUrl, this@SubscriptionFragment::onErrorOpeningBrowser) }
            ?: onErrorOpeningBrowser()
    }

    override fun showSubscriptions(subscriptionList: List<SubscriptionProduct>) {
        // Each call creates a new adapter that captures this list, so item ids are resolved
        // against the products currently shown.
        requireView().findViewById<RecyclerView>(R.id.rvSubscriptions).adapter =
            SubscriptionAdapter(subscriptionList) { subscriptionId ->
                selectSubscription(subscriptionId, subscriptionList)
            }

        // Payment info is hidden when the list is empty.
        requireView().findViewById<TextView>(R.id.tvPaymentInfo)
            .setVisible(subscriptionList.isNotEmpty())
        requireView().findViewById<TextView>(R.id.tvSubscriptionInfo).text =
            buildSubscriptionInfo(subscriptionList)
    }

    /**
     * This only reveals the close button, and nothing in this fragment hides it again.
     */
    override fun showCloseButton() {
        requireView().findViewById<ImageButton>(R.id.ibClose).visibility = View.VISIBLE
    }
    //endregion
}
