/*
 * Sets up a logged-in MainActivity for the profile tests. init adds the user to LocalBackend's
 * server, starts MainActivity from Launcher's login intent and keeps the controller, so tests can
 * pause or resume it. tap, openProfile and openSettings all wait through the same Launcher.
 * openSettings depends on openProfile having shown ProfileFragment, whose menu button opens
 * settings.
 */
package ui.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.account.LocalBackend
import app.auth.Launcher
import app.settings.SettingsFragment
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** A new user on the stand-in server, logged in through the launcher, with main started from its intent. */
class LoggedIn(val email: String, val password: String = "secret1") {
    val launcher = Launcher()
    val controller: ActivityController<MainActivity>
    /**
     * Read through the controller on every access, so it is always the activity the controller
     * holds.
     */
    val main: MainActivity get() = controller.get()

    init {
        LocalBackend.server.addUser(email, password)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher.logIn(email, password)).setup()
    }

    fun shown(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    fun <T : View> view(id: Int): T = shown()!!.requireView().findViewById(id)

    /**
     * Idles after the click so that posted navigation has run before the next check.
     */
    fun tap(id: Int) = view<View>(id).performClick().also { launcher.idle() }

    /** Opens the profile tab and waits for the profile's e-mail. */
    fun openProfile(): ProfileFragment {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_profile
        // The e-mail text is filled in only after the profile request returns, so waiting for it
        // means the profile has loaded and not merely been added.
        launcher.waitUntil { (shown() as? ProfileFragment)?.view?.findViewById<TextView>(R.id.tvLogin)?.text?.isNotEmpty() == true }
        return shown() as ProfileFragment
    }

    fun openSettings() {
        openProfile()
        tap(R.id.menuButton)
        assertTrue(shown() is SettingsFragment)
    }
}
