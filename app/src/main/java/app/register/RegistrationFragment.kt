/*
 * Shows a registration form pre-filled from the fragment's arguments and forwards user actions to
 * RegisterPresenter, which answers through the RegisterView methods to enable the submit button
 * and set field errors. newInstance packs the login and password into the arguments bundle, and
 * injectDependencies must supply the presenter before any listener fires. setupViews wires the
 * listeners, fills the fields and turns two phrases of the conditions text into tappable links
 * whose target depends on the device language. View lookups are getters that call requireView on
 * every access, so they work only while the fragment's view exists.
 */
package app.register

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import app.util2.ValueDelegate
import app.util2.addOnTextChangedListener

import app.base.BaseFragment

import com.google.android.material.textfield.TextInputLayout
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.dravera.dailypower.presentation.view.DPToolbar
import com.dravera.next.R

import java.util.Locale

import javax.inject.Inject

import app.di.AppComponent2
import app.di2.AppModule

import com.dravera.next.R.id as ViewIds

class RegistrationFragment : BaseFragment<RegisterView>(), RegisterView {

    /**
     * The lambda reads the arguments bundle under LOGIN, giving null when no arguments were set or
     * the key is absent.
     */
    val login: CharSequence? by ValueDelegate {
       arguments?.getCharSequence(LOGIN)
    }
    val pass: CharSequence? by  ValueDelegate {
        arguments?.getCharSequence(PASS)
    }

    @Inject
    lateinit var presenter: RegisterPresenter

    companion object {
        private const val LOGIN = "login"
        private const val PASS = "pass"
        /**
         * Either value may be null; putCharSequence stores the null under its key, so login and
         * pass then read back null.
         */
        fun newInstance(login: CharSequence?, pass: CharSequence?): RegistrationFragment {
            val bundle = Bundle().apply {
                putCharSequence(LOGIN, login)
                putCharSequence(PASS, pass)
            }

            return RegistrationFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun injectDependencies() {
        // Skips injection when the presenter is already set, so repeated calls keep the same
        // presenter instance.
        if (!::presenter.isInitialized) {
            // Build the screen's component and inject the presenter
            AppComponent2.builder().appModule(AppModule(this))
                .component(
                    appComponent()
                )
                .build()
                .inject(this)
        }
    }


    /**
     * Each call returns a new span that hands its own title and link to the presenter when tapped.
     */
    private fun createAgreementSpan(title: String, link: String) = object :
        ClickableSpan() {
        override fun onClick(textView: View) {
            presenter.openDocument(title, link)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super applies the link colour and underline, and the underline is then turned off
            // again.
            ds.isUnderlineText = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_registration, container, false)
    }

    /**
     * Only the IME Done action submits the current email and password text; returning false for
     * any other action leaves it to the default handling.
     */
    fun handleEditorAction(fragment: RegistrationFragment, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val handled: Boolean
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.presenter.submitRegistration(etEmail.text.toString(), etPass.text.toString())
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    private fun submitForm(fragment: RegistrationFragment, view: View) {
        fragment.presenter.submitRegistration(etEmail.text.toString(), etPass.text.toString())
    }

    private fun setupListeners() {
        // The button and the Done key both call submitRegistration with the same two field texts.
        btnSubmit.setOnClickListener { submitForm(this, it) }

        // Edits only notify the presenter, which reports results back through the enable, disable
        // and error methods.
        etEmail.addOnTextChangedListener { presenter.onEmailChanged() }

        etPass.addOnTextChangedListener { presenter.onPasswordChanged() }

        etPass.setOnEditorActionListener { view, actionId, event ->
            handleEditorAction(this, view, actionId, event)
        }

        toolbar.setBackButton { presenter.navigateToSignIn() }
    }

    private fun setupAgreementLinks() {
        // A SpannableString is used so that click spans can be attached to parts of the localized
        // conditions text.
        val conditions = SpannableString(this.resources.getString(R.string.label_register_conditions))

        val userAgreement = resources.getString(R.string.label_registration_user_agreement)
        // The span covers the phrase from this start index for exactly its length.
        var userAgreementStart = conditions.indexOf(userAgreement)
        var link = ""
        // These locales get the non-English documents
        when (Locale.getDefault().language) {
            "ru", "be", "kk", "uk", "md" -> {
                link = "https://docs.example/static/doc/terms-of-use.html"
            }
            else -> {
                link = "https://docs-dev.example/static/doc/terms-of-use_eng.html"
                    }
        }

        // For example, a phrase starting at 20 with length 14 gets a span from 20 up to 34, and
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        conditions.setSpan(
            createAgreementSpan(resources.getString(R.string.title_user_agreement), link),
            userAgreementStart,
            userAgreementStart + userAgreement.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyPolicy = resources.getString(R.string.label_registration_privacy_policy)
        var privacyPolicyStart = conditions.indexOf(privacyPolicy)
        // This is the same language test as above, repeated to pick the privacy policy document.
        when (Locale.getDefault().language) {
            "ru", "be", "kk", "uk", "md" -> {
                link = "https://docs.example/static/doc/privacy-policy.html"
            }
            else -> {
                link =
                    "https://docs-dev.example/static/doc/privacy-policy_eng.html"
            }
        }

        conditions.setSpan(
            createAgreementSpan(resources.getString(R.string.title_privacy_policy), link),
            privacyPolicyStart,
            privacyPolicyStart + privacyPolicy.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (requireView().findViewById<TextView>(ViewIds.termsOfUse))
            .apply {
                text = conditions
                // LinkMovementMethod routes taps to ClickableSpan.onClick; without it the spans
                // would only be drawn. The transparent highlight hides the tap background.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
    }

    /**
     * setupListeners runs before setText, so the text-change listeners are already attached when
     * the login and password are filled in.
     */
    override fun setupViews() {
        setupListeners()
        etEmail.setText(login)
        etPass.setText(pass)
        setupAgreementLinks()
    }

    /**
     * Each access calls requireView and findViewById again, and requireView throws
     * IllegalStateException once the view is gone.
     */
    val etEmail get() = requireView().findViewById<AppCompatEditText>(ViewIds.etEmailRegister)
    val etPass get() = requireView().findViewById<AppCompatEditText>(ViewIds.inpPassword)
    val btnSubmit get() = requireView().findViewById<Button>(ViewIds.btnSubmit)
    val tilEmail get() = requireView().findViewById<TextInputLayout>(ViewIds.tilEmail)
    val tilPass get() = requireView().findViewById<TextInputLayout>(ViewIds.tilPass)
    val toolbar get() = requireView().findViewById<DPToolbar>(ViewIds.toolbar)

    /**
     * This requires the host activity to be a BaseActivity, or the cast throws.
     */
    override fun hideKeyboard() {
        (activity as BaseActivity).hideSoftKeyboard()
    }

    override fun enableProceedButton() {
        btnSubmit.isEnabled = true
    }

    override fun disableProceedButton() {
        btnSubmit.isEnabled = false
    }

    override fun showEmailError() {
        // It clears any previous message before setting the email-format one; the other show
        // methods follow the same pattern for their own field and message.
        tilEmail.error = null
        tilEmail.error = resources.getString(R.string.hint_error_email_is_incorrect)
    }

    override fun showEmailEmptyError() {
        tilEmail.error = null
        tilEmail.error = resources.getString(R.string.hint_error_mail_is_empty)

    }

    override fun clearEmailError() {
        tilEmail.error = null
    }

    override fun showPasswordError() {
        tilPass.error = null
        tilPass.error = resources.getString(R.string.hint_error_pass_is_incorrect)
    }

    override fun showPasswordLengthError() {
        tilPass.error = null
        tilPass.error = resources.getString(R.string.hint_error_pass_length_is_incorrect)
    }

    override fun showPasswordEmptyError() {
        tilPass.error = null
        tilPass.error = resources.getString(R.string.hint_error_pass_is_empty)
    }

    override fun clearPassError() {
        tilPass.error = null
    }

    /**
     * Only super is called; nothing else needs releasing because views are looked up on demand
     * rather than kept in fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
