/*
 * Tests BaseActivity through a subclass whose navigator only records the commands it gets. An
 * activity's back press and its navigator share one app-wide router. That router hands commands to
 * whichever activity is resumed, holds them while it is paused and delivers them in order on
 * resume. The second test checks that the router is one instance across activities and that the
 * per-activity helpers are cached.
 */
package com.dravera.dailypower.presentation.activity.common

import android.os.Bundle
import app.dialog.AndroidDialogService
import app.navigation.NavigationCommand
import com.dravera.next.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Command

/** The app-wide router's commands reach the resumed activity's navigator, and wait while none is attached. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class RecordingActivity : BaseActivity() {
        val received = mutableListOf<Command>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme has to be set before super.onCreate, because AppCompat needs it while
            // setting up the window.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        /**
         * Records every command instead of navigating.
         */
        override fun createNavigator() = Navigator { commands -> received += commands }
    }

    @Test
    fun commandsReachTheResumedActivityAndAreHeldWhilePaused() {
        val controller = Robolectric.buildActivity(RecordingActivity::class.java).setup()
        val activity = controller.get()

        activity.onBackPressed()
        // Back becomes a NavigationCommand.Back sent through the router.
        assertEquals(listOf<Command>(NavigationCommand.Back), activity.received)

        controller.pause()
        activity.navigator().finish()
        // The count is still 1 because Finish is held while no navigator is resumed.
        assertEquals(1, activity.received.size)

        controller.resume()
        assertEquals(listOf(NavigationCommand.Back, NavigationCommand.Finish), activity.received)
    }

    @Test
    fun oneRouterForTheAppAndTheActivityOwnDependencies() {
        val first = Robolectric.buildActivity(RecordingActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(RecordingActivity::class.java).setup().get()
        // One activity's navigator and another activity's router are the same object, so commands
        // from any screen reach the one router.
        assertSame(first.navigator(), second.router())
        assertSame(first.activityNavigator, first.activityNavigator)
        assertTrue(first.dialogView() is AndroidDialogService)
        assertSame(first.dialogView(), first.dialogView())

        first.showProgress()
        first.hideProgress()
        // These three calls only have to run without throwing on a bare activity.
        first.hideSoftKeyboard()
    }
}
