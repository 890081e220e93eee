/*
 * Wraps a Robolectric-built EnterActivity in helpers that act like a user: finding the fragment in
 * the container, typing, tapping, pressing back, and reading field errors, the progress overlay
 * and dialogs. Every action calls idle() afterwards, so main-looper work posted by the action has
 * run before the next check. waitUntil covers asynchronous server answers by polling. session
 * builds a new store over the app module's shared preferences on every access.
 */
package app.auth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.auth2.PreferencesSessionStore
import com.dravera.dailypower.app.DailyPowerApp
import com.dravera.dailypower.presentation.activity.enter.EnterActivity
import com.dravera.next.R
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The launcher activity used as a user would, waiting for the stand-in server's answers. */
class Launcher {
    val app = RuntimeEnvironment.getApplication() as DailyPowerApp
    val session get() = PreferencesSessionStore(app.appModule.provideSharedPreferences(app))
    /**
     * setup() takes the activity through create, start and resume, and the init block then idles
     * so the first screen is in place.
     */
    val controller = Robolectric.buildActivity(EnterActivity::class.java).setup()
    val activity: EnterActivity get() = controller.get()

    init {
        idle()
    }

    /** Logs in as a returning user (not a first launch); gives the intent the launcher starts main with. */
    fun logIn(email: String, password: String): Intent {
        session.disableFirstLaunch().blockingAwait()
        activity.findViewById<View>(R.id.btnLogin).performClick()
        idle()
        type(R.id.inpEmail, email)
        type(R.id.inpPassword, password)
        view<View>(R.id.btnLogin).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        controller.pause().stop()
        return shadowOf(activity).nextStartedActivity
    }

    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Looks only inside the current screen's view and throws if the container is empty.
     */
    fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById(id)

    fun tap(id: Int) = view<View>(id).performClick().also { idle() }

    fun type(id: Int, text: String) = view<EditText>(id).setText(text).also { idle() }

    /**
     * Returns null when the layout shows no error.
     */
    fun error(id: Int): String? = view<TextInputLayout>(id).error?.toString()

    fun backButton() = view<View>(R.id.toolbar).findViewById<View>(R.id.backButton).performClick().also { idle() }

    fun systemBack() = activity.onBackPressed().also { idle() }

    /**
     * The overlay is recognised by its shape: a visible FrameLayout directly under the content
     * view whose only child is a ProgressBar.
     */
    fun progressShown(on: Activity = activity): Boolean {
        val content = on.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map(content::getChildAt).any {
            it is FrameLayout && it.visibility == View.VISIBLE && it.childCount == 1 && it.getChildAt(0) is ProgressBar
        }
    }

    /**
     * Only a dialog that is still showing counts, so a dismissed latest dialog reads as null.
     */
    fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun string(id: Int): String = app.getString(id)

    /**
     * Polls every 10 ms and idles the main looper each time so posted results get handled. It
     * fails with "timed out" after 10 seconds.
     */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            idle()
        }
    }

    fun idle() = ShadowLooper.idleMainLooper()
}
