/*
 * Shows the login screen, fills its email and password fields from fragment arguments and sends
 * user actions to an injected LoginPresenter. newInstance stores the login and pass in the
 * arguments, the two delegated properties read them back, and setupViews fills the fields and then
 * attaches the listeners. Button clicks, text changes, the keyboard Done action, the back button
 * and the document links in the conditions text all go to the presenter. The presenter answers
 * through the AuthView methods, which set or clear field errors and turn the login button on or
 * off.
 */
package app.auth

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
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
import com.google.android.material.textfield.TextInputLayout
import com.dravera.dailypower.presentation.activity.common.BaseActivity
import com.dravera.dailypower.presentation.view.DPToolbar
import com.dravera.next.R
import com.dravera.next.R.id as ViewIds
import java.util.Locale
import javax.inject.Inject
import app.di.AppComponent2
import app.di2.AppModule
import app.base.BaseFragment
import app.util2.ValueDelegate
import app.util2.addOnTextChangedListener

class AuthFragment : BaseFragment<AuthView>(), AuthView {

    /**
     * Reads the value that newInstance stored under ARGUMENT_LOGIN; it is null when the fragment
     * has no arguments or the key holds null.
     */
    val login: CharSequence? by ValueDelegate<CharSequence?> { arguments?.getCharSequence(ARGUMENT_LOGIN) }

    val pass: CharSequence? by ValueDelegate<CharSequence?> { arguments?.getCharSequence(ARGUMENT_PASS) }

    /**
     * Every listener and link span calls this, so it must be injected before the user can trigger
     * any of them.
     */
    @Inject
    lateinit var presenter: LoginPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun injectDependencies() {
        // Skips building the component again when the presenter has already been injected, so a
        // second call keeps the existing presenter.
        if (!this::presenter.isInitialized)
            AppComponent2.builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
    }

    override fun setupViews() {
        // The fields are filled before setupListeners runs, so this text does not reach the
        // presenter's onEmailChanged or onPasswordChanged.
        requireView().findViewById<AppCompatEditText>(ViewIds.inpEmail).setText(login)
        requireView().findViewById<AppCompatEditText>(ViewIds.inpPassword).setText(pass)
        setupListeners()
        setupAgreementText()
    }

    private fun setupListeners() {
        // The companion helpers get the fragment passed in explicitly because they run outside any
        // instance.
        requireView().findViewById<Button>(ViewIds.btnLogin).setOnClickListener { submitCredentials(this, it) }
        requireView().findViewById<TextView>(ViewIds.tvForgotPassword).setOnClickListener { requestPasswordReset(this, it) }
        requireView().findViewById<AppCompatEditText>(ViewIds.inpEmail).addOnTextChangedListener { presenter.onEmailChanged() }
        requireView().findViewById<AppCompatEditText>(ViewIds.inpPassword)
            .addOnTextChangedListener { presenter.onPasswordChanged() }
        requireView().findViewById<AppCompatEditText>(ViewIds.inpPassword)
            .setOnEditorActionListener { v, actionId, event -> handleEditorAction(this, v, actionId, event) }
        requireView().findViewById<DPToolbar>(ViewIds.toolbar).setBackButton { presenter.navigateBack() }
    }

    /**
     * Called by the presenter through AuthView; it clears the email error and then sets the
     * empty-email message.
     */
    override fun showEmailIsEmptyError() {
        requireView().findViewById<TextInputLayout>(ViewIds.tilEmail).let {
            it.error = null
            it.error = resources.getString(R.string.hint_error_mail_is_empty)
        }
    }

    override fun clearEmailError() {
        requireView().findViewById<TextInputLayout>(ViewIds.tilEmail).error = null
    }

    override fun showPassIsEmptyError() {
        requireView().findViewById<TextInputLayout>(ViewIds.tilPassword).let {
            it.error = null
            it.error = resources.getString(R.string.hint_error_pass_is_empty)
        }
    }

    override fun showPassIsIncorrectError() {
        requireView().findViewById<TextInputLayout>(ViewIds.tilPassword).let {
            it.error = null
            it.error = resources.getString(R.string.hint_error_pass_is_incorrect)
        }
    }

    override fun clearPassError() {
        requireView().findViewById<TextInputLayout>(ViewIds.tilPassword).error = null
    }

    override fun showEmailIsIncorrectError() {
        requireView().findViewById<TextInputLayout>(ViewIds.tilEmail).let {
            it.error = null
            it.error = resources.getString(R.string.hint_error_email_is_incorrect)
        }
    }

    /**
     * The presenter decides when the login button can be used; these two methods only change its
     * enabled state.
     */
    override fun enableProceedButton() {
        requireView().findViewById<Button>(ViewIds.btnLogin).isEnabled = true
    }

    override fun disableProceedButton() {
        requireView().findViewById<Button>(ViewIds.btnLogin).isEnabled = false
    }

    override fun showPassLengthIsIncorrectError() {
        requireView().findViewById<TextInputLayout>(ViewIds.tilPassword).let {
            it.error = null
            it.error = resources.getString(R.string.hint_error_pass_length_is_incorrect)
        }
    }

    private fun setupAgreementText() {
        val text = SpannableString(resources.getString(R.string.label_auth_conditions))

        val agreementLabel = resources.getString(R.string.label_auth_conditions_agreement)
        // Both labels must occur inside the conditions string. If one is missing, indexOf returns
        // -1 and setSpan gets a negative start. For example, a label found at index 20 with length
        // 14 gets a span over 20 up to 34.
        var startIndex = text.indexOf(agreementLabel)
        val termsOfUseUrl: String
        val privacyPolicyUrl: String
        // Listed languages get the localized documents, all others the English ones
        if (Locale.getDefault().language != "ru"
            && Locale.getDefault().language != "be"
            && Locale.getDefault().language != "kk"
            && Locale.getDefault().language != "uk"
            && Locale.getDefault().language != "md"
        ) {
            // This branch applies to every default language not in the list above, including an
            // empty language code.
            termsOfUseUrl = "https://docs-en.example/static/doc/terms-of-use_eng.html"
            privacyPolicyUrl = "https://docs-en.example/static/doc/privacy-policy_eng.html"
        } else {
            termsOfUseUrl = "https://docs.example/static/doc/terms-of-use.html"
            privacyPolicyUrl = "https://docs.example/static/doc/privacy-policy.html"
        }

        text.setSpan(
            makeLinkSpan(resources.getString(R.string.title_user_agreement), termsOfUseUrl),
            startIndex,
            startIndex + agreementLabel.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val secondLabel = resources.getString(R.string.label_auth_conditions_privacy_policy)

        // indexOf returns only the first match, so if the label text appears more than once, only
        // its first occurrence becomes a link.
        startIndex = text.indexOf(secondLabel)
        text.setSpan(
            makeLinkSpan(resources.getString(R.string.title_privacy_policy), privacyPolicyUrl),
            startIndex,
            startIndex + secondLabel.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(ViewIds.tvConditions).let {
            it.text = text
            // ClickableSpan gets taps only when LinkMovementMethod is set; a transparent highlight
            // hides the color flash on the tapped link.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.TRANSPARENT
        }

    }

    private fun makeLinkSpan(title: String, url: String): ClickableSpan {
        return object : ClickableSpan() {

            override fun onClick(view: View) {
                // The span does not open the document itself; it gives the title and URL to the
                // presenter.
                presenter.openDocument(title, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the usual link color and underline, and the next line removes only
                // the underline.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }

    companion object Factory {
        private const val ARGUMENT_LOGIN = "login"
        private const val ARGUMENT_PASS = "pass"

        /**
         * Storing the values in the arguments Bundle lets the framework restore them when it
         * recreates the fragment, which it can only do through the no-argument constructor.
         */
        fun newInstance(login: CharSequence?, pass: CharSequence?): AuthFragment {
            val fragment = AuthFragment()
            val args = Bundle()
            args.putCharSequence(ARGUMENT_LOGIN, login)
            args.putCharSequence(ARGUMENT_PASS, pass)
            fragment.arguments = args
            return fragment
        }

        /**
         * Both fields are read when the click happens, so the presenter gets the text as it is at
         * that moment, converted to String.
         */
        private fun submitCredentials(fragment: AuthFragment, view: View) {
            fragment.presenter.login(
                email = fragment.requireView().findViewById<AppCompatEditText>(ViewIds.inpEmail).text.toString(),
                pass = fragment.requireView().findViewById<AppCompatEditText>(ViewIds.inpPassword).text.toString()
            )
        }

        private fun requestPasswordReset(fragment: AuthFragment, view: View) {
            // The email field's Editable is passed as a CharSequence instead of a String copy.
            fragment.presenter.openRestore(
                sequence = fragment.requireView().findViewById<AppCompatEditText>(ViewIds.inpEmail).text
            )
        }

        /**
         * Returns true only after a Done action from the password field has started a login, which
         * consumes the event. Any other action id, or a field that findViewById cannot find, falls
         * through to false and leaves the event to the default handling.
         */
        private fun handleEditorAction(fragment: AuthFragment, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    fragment.requireView().findViewById<AppCompatEditText>(ViewIds.inpEmail)?.let { emailEditText ->
                        fragment.requireView().findViewById<AppCompatEditText>(ViewIds.inpPassword)?.let { passwordEditText ->
                            fragment.presenter.login(
                                emailEditText.text.toString(),
                                passwordEditText.text.toString()
                            )
                            return true
                        }
                    }
                }
            }

            return false
        }
    }
}
