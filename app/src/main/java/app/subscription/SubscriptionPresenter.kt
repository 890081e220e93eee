/*
 * Drives the subscription screen: on first attach it loads offers through the status use case,
 * keeps the selected product and shows the available ones. Buying sends the chosen product
 * together with the currently held product id, so a purchase can replace an existing subscription.
 * Success logs the purchase and dispatches a success result under the shared request code, while
 * cancelling dispatches a cancel result. Loading and buying both show progress and send failures
 * to onError.
 */
package app.subscription

import android.net.Uri
import app.analytics.FacebookLogger
import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.SubscriptionStatusUseCase
import app.dialog.DialogView
import app.mapper.PurchaseMapper
import app.model.SubscriptionOffers
import app.model.SubscriptionProduct
import app.model.enums.SubscriptionPeriod
import app.navigation.Destination
import app.navigation.Navigator
import app.util2.RequestCodes
import com.dravera.dailypower.presentation.model.CourseModel
import io.reactivex.disposables.Disposable

class SubscriptionPresenter(
    private val router: Navigator,
    dialogService: DialogView,
    authInteractor: AuthUseCase,
    crashlytics: CrashReporter,
    private val facebookLogger: FacebookLogger,
    private val interactor: SubscriptionStatusUseCase,
    private val transformer: PurchaseMapper
) : BaseErrorPresenter<SubscriptionView>(router, authInteractor, dialogService, crashlytics) {

    companion object {
        // Code under which the purchase result is delivered back through the router
        val requestCode = RequestCodes.next()
    }

    var availableBackNavigation = false
    /**
     * Null until offers load, or when none is selected; buySubscription then passes no old id and
     * onPurchaseSuccess counts the purchase as new.
     */
    private var currentProduct: SubscriptionProduct? = null

    fun buySubscription(product: SubscriptionProduct) {
        val productId = product.productId
        val oldProductId = currentProduct?.productId
        val purchaseToken = product.offerToken
        val disposable: Disposable = interactor.purchaseSubscription(productId, oldProductId, purchaseToken)
            .applyProgressSingle()
            .subscribe({ onPurchaseSuccess(product) }, ::onError)
        disposable.addToDisposables()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    override fun loadData() {
        super.loadData()
        val disposable: Disposable = interactor.transformPurchases(transformer).applyProgressSingle()
            .subscribe(::onSubscriptionsLoaded, ::onError)
        disposable.addToDisposables()
        // Read during each load, so it must be set before the first view attach to show the close
        // button then.
        if (availableBackNavigation) {
            viewState.showCloseButton()
        }
    }

    private fun onSubscriptionsLoaded(subscriptions: SubscriptionOffers) {
        currentProduct = subscriptions.selected
        viewState.showSubscriptions(subscriptions.availableSubscriptions)
    }

    private fun onPurchaseSuccess(product: SubscriptionProduct) {
        // For example, switching from a held monthly plan to yearly logs only the general purchase
        // event, not the yearly one.
        val isNewSub = currentProduct == null
        if (isNewSub && product.type == SubscriptionPeriod.SUBSCRIPTION_FOR_YEAR) {
            facebookLogger.logYearlyPurchase(product)
        }
        facebookLogger.logPurchase(product)
        router.dispatchResult(requestCode, CourseModel.SUCCESS)
    }

    fun cancelPurchase() {
        router.dispatchResult(requestCode, CourseModel.CANCEL)
    }

    fun openFile(title: CharSequence, fileName: String) {
        router.forward(Destination.Agreement(title, fileName))
    }

    /**
     * The view decides how the help page is presented.
     */
    fun openGooglePlayHelp() {
        val uri = Uri.parse("https://support.google.com/googleplay/answer/7018481")
        viewState.showHowDisableSubscriptionInstruction(uri)
    }
}
