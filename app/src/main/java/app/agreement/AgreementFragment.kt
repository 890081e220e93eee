/*
 * Displays a web page in a fragment whose title and address come from its arguments bundle. Page
 * start, finish and main-frame errors are passed to an injected presenter. Setup wires the toolbar
 * and the WebView clients first, then asks the presenter to reload. Arguments are read on access
 * through a delegate that chooses a Bundle getter based on the requested class.
 */
package app.agreement

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.di.AppComponent2
import app.base.BaseFragment
import app.di2.AppModule
import com.dravera.next.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_agreement.*
import app.fragment.args.UnsupportedFragmentArgumentException
import app.util2.NonNullDelegate
import app.util2.ValueDelegate

class AgreementFragment : BaseFragment<PageView>(), PageView {

    private val title: CharSequence by argument<CharSequence>("item_title")
    val url: String by argument<String>("key_url")

    @Inject
    lateinit var presenter: AgreementPresenter

    // Toolbar title read directly from the arguments, empty when missing
    private val toolbarTitle: String
        get() = arguments?.getString("item_title") ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_agreement, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun injectDependencies() {
        // Injection runs only while the presenter is unset, so repeated calls keep the existing
        // presenter instead of building a new component.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun setupViews() {
        setupToolbar()
        webView.webChromeClient = WebChromeClient()
        // The clients are installed before the reload request below, so the first load's callbacks
        // already reach the presenter.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                presenter.onPageLoaded()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                presenter.onPageStarted()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts report false here and are
                // ignored; only the page's own document reaches the presenter.
                if (request.isForMainFrame) presenter.onPageError(error)
            }
        }
        presenter.reloadPage()
    }

    private fun setupToolbar() {
        toolbar.title = toolbarTitle
        toolbar.setBackButton { presenter.goBack() }
    }

    override fun loadPage() {
        webView.loadUrl(url)
        // Clears any earlier error state each time a load is started.
        hideLoadingError()
    }

    companion object {

        fun newInstance(title: CharSequence, url: String): AgreementFragment {
            val args = Bundle()
            args.putCharSequence("item_title", title)
            args.putCharSequence("key_url", url)
            // Stores both values under the same keys that the argument delegates read.
            return AgreementFragment().apply { arguments = args }
        }
    }
}

// Delegate reading a fragment argument of the requested type on access
private inline fun <reified T> Fragment.argument(key: String) = NonNullDelegate(
    when (T::class) {
        // Primitive getters return a default when the key is missing, for example 0 for Int and
        // false for Boolean, so the result is never null for these types.
        Int::class -> ValueDelegate { arguments?.getInt(key) as? T }
        String::class -> ValueDelegate { arguments?.getString(key) as? T }
        Boolean::class -> ValueDelegate { arguments?.getBoolean(key) as? T }
        Float::class -> ValueDelegate { arguments?.getFloat(key) as? T }
        Long::class -> ValueDelegate { arguments?.getLong(key) as? T }
        CharSequence::class -> ValueDelegate { arguments?.getCharSequence(key) as? T }
        else -> {
            // The check runs when the delegate is created, which happens as the property
            // initializes, so an unsupported type fails on construction rather than on first read.
            if (!Parcelable::class.java.isAssignableFrom(T::class.java)) {
                throw UnsupportedFragmentArgumentException(T::class)
            }
            // The as? cast turns a stored value of another type into null instead of throwing.
            ValueDelegate { arguments?.getParcelable<Parcelable>(key) as? T }
        }
    }
)
