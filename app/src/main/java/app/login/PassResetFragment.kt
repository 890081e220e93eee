/*
 * Password-reset screen that shows a prefilled email field and forwards every user action to
 * RestorePresenter, which answers back through the RestoreView methods below. The login given to
 * newInstance is stored in the fragment arguments, read back through the login property and put
 * into the field in setupViews. Tapping restore or pressing Done both start a reset request with
 * the field's current text, while the next button passes the raw field text to the presenter to
 * open the login screen.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.di.AppComponent2
import app.di2.AppModule
import app.base.BaseFragment
import app.util2.addOnTextChangedListener
import app.util2.ValueDelegate
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.dravera.next.R
import kotlinx.android.synthetic.main.fragment_pass_reset.*

class PassResetFragment : BaseFragment<RestoreView>(), RestoreView {
    val login: CharSequence? by ValueDelegate { arguments?.getCharSequence(LOGIN_KEY) }

    lateinit var presenter: RestorePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pass_reset, container, false)
    }

    override fun injectDependencies() {
        // Builds the component only while presenter is unset, so repeated calls keep the presenter
        // that was injected first.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun setupViews() {
        etEmailRestore.setText(login)
        setupListeners()
    }

    private fun setupListeners() {
        // Sends the text as a String, while openLogin below receives the editable text itself.
        restore.setOnClickListener { presenter.requestRestore(etEmailRestore.text.toString()) }

        nextButton.setOnClickListener { presenter.openLogin(etEmailRestore.text) }

        // Any edit to the field clears the email error that is shown.
        etEmailRestore.addOnTextChangedListener { presenter.clearEmailError() }

        etEmailRestore.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.requestRestore(etEmailRestore.text.toString())
                handled = true
            }
            // Returning true only for Done marks that action as consumed, so other IME actions
            // keep their default handling.
            handled
        }
    }

    override fun enableProceedButton() {
        restore.isEnabled = true
    }

    override fun disableProceedButton() {
        restore.isEnabled = false
    }

    override fun clearEmailError() {
        progressInputLayoutEmailText.error = null
    }

    override fun showEmailIsEmptyError() {
        progressInputLayoutEmailText.error = null
        progressInputLayoutEmailText.error = resources.getString(R.string.hint_error_mail_is_empty)
    }

    override fun showEmailIsIncorrectError() {
        progressInputLayoutEmailText.error = null
        progressInputLayoutEmailText.error =
            resources.getString(R.string.hint_error_email_is_incorrect)
    }

    companion object Factory {
        private const val LOGIN_KEY = "login"

        fun newInstance(login: CharSequence?): PassResetFragment {
            val fragment = PassResetFragment()

            val bundle = Bundle()
            // A null login is stored too, and setText then leaves the field empty.
            bundle.putCharSequence(LOGIN_KEY, login)
            fragment.arguments = bundle

            return fragment
        }
    }
}
