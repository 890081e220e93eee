/*
 * Covers EnterActivity's choice at start and MainActivity's first screen, under the plain
 * Robolectric runner with no backend. A session is set up by saving a Token through
 * PreferencesSessionStore over the same SharedPreferences that the app module provides, so the
 * launcher finds it; without a token the launcher stays on its intro. MainActivity is then built
 * from the intent the launcher recorded, as a real start would be, and its bottom navigation
 * decides which fragment fills the container.
 */
package com.dravera.dailypower.presentation.activity

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.courses.CoursesFragment
import app.reason.ReasonFragment
import app.auth2.PreferencesSessionStore
import com.dravera.dailypower.app.DailyPowerApp
import com.dravera.dailypower.data.response.Token
import com.dravera.dailypower.presentation.activity.enter.EnterActivity
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app's start from its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * This is the application Robolectric creates for each test; its appModule supplies the
     * preferences the session store reads.
     */
    private val app = RuntimeEnvironment.getApplication() as DailyPowerApp

    @Test
    fun withoutSessionTheLauncherShowsItsIntroAndBothButtons() {
        val activity = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val messages = activity.findViewById<RecyclerView>(R.id.rvMessages)
        assertTrue(messages.adapter!!.itemCount > 0)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.btnLogin).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.btnRegister).visibility)
        // With no saved session, the launcher must not start any activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withSessionTheLauncherOpensMainOnItsFirstTab() {
        // blockingAwait makes sure the token is stored before the launcher is built and reads it.
        sessionStore().saveToken(Token("token", "refresh")).blockingAwait()

        val enterController = Robolectric.buildActivity(EnterActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val enter = enterController.get()
        val next = shadowOf(enter).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(enter.isFinishing)
        // The launcher is paused and stopped before main is built, following the handover that its
        // finish began.
        enterController.pause().stop()

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is CoursesFragment)
        // Main opens on the workout item, whose screen is CoursesFragment.
        assertEquals(R.id.menu_workout, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }

    @Test
    fun bottomBarItemOpensItsScreen() {
        sessionStore().saveToken(Token("token", "refresh")).blockingAwait()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Setting selectedItemId runs the same listener as a tap; the fragment swap is posted,
        // hence the idle that follows.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_stimulus
        ShadowLooper.idleMainLooper()

        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is ReasonFragment)
    }

    private fun sessionStore() = PreferencesSessionStore(app.appModule.provideSharedPreferences(app))
}
