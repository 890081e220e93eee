/*
 * Renders the settings screen and turns its clicks into presenter calls, while the presenter
 * pushes state back through the view methods. Dependencies are injected once. Then setupViews
 * wires each row and toolbar button to a private handler that forwards to the presenter. The
 * notification switch, reminder labels and version text are set from the presenter. Links and mail
 * open through system intents.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppComponent2
import app.di2.AppModule
import app.base.BaseFragment
import app.util2.IntentUtils
import com.dravera.next.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_settings.*

class SettingsFragment : BaseFragment<SettingsView>(), SettingsView {

    // Set by the component built in injectDependencies; reading it before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: SettingsPresenter

    companion object {
        fun newInstance() = SettingsFragment(
        )
    }

    override fun injectDependencies() {
        // The guard makes repeat calls no-ops, so a fragment that already holds a presenter keeps
        // it instead of getting a new one from a fresh component.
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
        feedback_email.setOnClickListener { sendFeedbackEmail(it) }
    }

    private fun onErrorOpeningBrowser(){
        // Wraps a localized message in an Exception so the failure goes through the presenter's
        // shared error handling.
        presenter.onError(Exception(getString(R.string.label_error_intent_launching)))
    }

    private fun setupToolbar() {
        // The menu button is the logout entry point; the presenter asks for confirmation in a
        // dialog before logging out.
        toolbar.setBackButton { presenter.goBack() }
        toolbar.setMenuButton { presenter.onLogoutClick() }
        user_agreement.setOnClickListener { onUserAgreementClick(it) }
        privacy_policy.setOnClickListener { onPrivacyPolicyClick(it) }
        support.setOnClickListener { onSupportClick(it) }
        // The rate row opens the workout reminder and the feedback row opens the day aim reminder,
        // the same pairing showNotificationStatus uses for visibility.
        rate.setOnClickListener { onWorkoutReminderClick(it) }
        feedback.setOnClickListener { onDayAimReminderClick(it) }
        // A click listener, unlike a checked-change listener, does not fire when
        // showNotificationStatus sets isChecked, so pushing state back cannot loop into another
        // presenter call.
        notifications_switch.setOnClickListener { onNotificationsToggle(it) }
        delete_account.setOnClickListener { onDeleteAccountClick(it) }
    }

    private fun sendFeedbackEmail(view: View) {
        // ACTION_SENDTO with a mailto URI targets email apps; if none can handle it, the
        // ActivityNotFoundException is only printed and the user gets no message.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.setData(Uri.parse("mailto:" + "contact@mail.example"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun onUserAgreementClick(view: View) {
        presenter.openTermsOfUse(getString(R.string.title_user_agreement))
    }

    private fun onPrivacyPolicyClick(view: View) {
        presenter.openPrivacyPolicy(getString(R.string.label_privacy_policy))
    }

    private fun onSupportClick(view: View) {
        presenter.onSupportClick()
    }

    private fun onWorkoutReminderClick(view: View) {
        presenter.onWorkoutReminderClick()
    }

    private fun onDayAimReminderClick(view: View) {
        presenter.onDayAimReminderClick()
    }

    private fun onNotificationsToggle(view: View) {
        // Reads isChecked after the click has already toggled it, so the value sent is the
        // switch's new state.
        presenter.setNotificationsEnabled(notifications_switch.isChecked)
    }

    private fun onDeleteAccountClick(view: View){
        presenter.onDeleteAccountClick()
    }

    override fun showNotificationStatus(
        notifications: Boolean,
        workout: Boolean,
        dayAim: Boolean
    ) {
        notifications_switch.isChecked = notifications

        // The two reminder rows (rate: workout, feedback: day aim) are shown only while
        // notifications are on. Feedback copies rate's visibility, so the two always match.
        if (notifications)
            rate.visibility = View.VISIBLE
        else
            rate.visibility = View.GONE
        feedback.visibility = rate.visibility
        // Example: workout true shows label_turn_on and false shows label_turn_off; the day aim
        // label below follows the same rule.
        workout_status.setText(
            if (workout) R.string.label_turn_on
            else R.string.label_turn_off
        )

        day_aim_status.setText(
            if (dayAim) R.string.label_turn_on
            else R.string.label_turn_off
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showVersion(versionName: String) {
        version_text.text = versionName
        // Appends an HTML fragment with a bold label and a link after the version name;
        // Html.fromHtml turns the markup into styled spans.
        version_text.append(Html.fromHtml("<br>" + "<b>Patched by:&nbsp;</b>" + "<font color=\"#FF9300\"><a href=https://channel.example>sample_user</a></font> \uD83D\uDC7B"))
        // Without LinkMovementMethod the link span would be drawn but would not respond to taps.
        version_text.movementMethod = LinkMovementMethod.getInstance()
        version_text.gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun openUrl(uriUrl: Uri) {
        // If the fragment has no context because it is detached, the same error path runs as when
        // no browser can take the URI, so the presenter reports it through onError.
        context?.let {
            IntentUtils.openInBrowser(
                context = it,
                uriUrl = uriUrl,
                onErrorOpeningBrowser = this::onErrorOpeningBrowser
            )
        } ?: onErrorOpeningBrowser()
    }
}
