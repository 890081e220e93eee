/*
 * Walks the first-run path: EnterActivity's intro list and buttons, then a login with a freshly
 * added account that lands on WelcomeFragment, and from there the inline player, the ways out to
 * MainActivity and the full-screen VideoActivity. loginToWelcome fills in the login form and polls
 * until the container shows the welcome fragment. openFullScreen builds VideoActivity by hand from
 * the intent that EnterActivity recorded, because Robolectric only records started activities. The
 * position handback is checked by resuming the paused EnterActivity and reading the player
 * service.
 */
package com.dravera.dailypower.presentation.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.BackendRunner
import app.account.LocalBackend
import app.auth.AuthFragment
import app.register.RegistrationFragment
import com.dravera.dailypower.presentation.activity.enter.EnterActivity
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.dailypower.presentation.activity.video.VideoActivity
import com.dravera.next.R
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import welcome.WelcomeFragment
import java.util.concurrent.TimeUnit

/** The launcher's intro, the welcome screen after a first login and the full-screen player, on the stand-in server. */
@RunWith(BackendRunner::class)
class IntroWelcomeVideoTest {

    @Test
    fun introShowsItsMessagesWithDotsAndLoginOpensLogin() {
        val enter = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
        idle()
        val messages = enter.findViewById<RecyclerView>(R.id.rvMessages)
        assertTrue(messages.adapter!!.itemCount > 1)
        // A single item decoration on the message list is expected.
        assertEquals(1, messages.itemDecorationCount)

        enter.findViewById<Button>(R.id.btnLogin).performClick()
        idle()
        assertTrue(shown(enter) is AuthFragment)
    }

    @Test
    fun registerOpensRegistration() {
        val enter = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
        idle()
        enter.findViewById<Button>(R.id.btnRegister).performClick()
        idle()
        assertTrue(shown(enter) is RegistrationFragment)
    }

    @Test
    fun firstLoginShowsWelcomeWhoseVideoPlaysInlineAndNextOpensMain() {
        val (controller, welcome) = loginToWelcome()
        val view = welcome.requireView()
        view.findViewById<View>(R.id.playButton).performClick()
        // Play makes the inline player visible, attaches a player to it and reveals the
        // full-screen button.
        assertEquals(View.VISIBLE, view.findViewById<PlayerView>(R.id.playerView).visibility)
        assertNotNull(view.findViewById<PlayerView>(R.id.playerView).player)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.fullscreen).visibility)

        view.findViewById<Button>(R.id.nextButton).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // Next both starts MainActivity and finishes the launcher, so back cannot return to the
        // welcome screen.
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun skipOpensMain() {
        val (controller, welcome) = loginToWelcome()
        welcome.requireView().findViewById<View>(R.id.skipText).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun backOnWelcomeOpensMain() {
        val (controller, _) = loginToWelcome()
        // Back is sent through the dispatcher, as a real press would be, and must start
        // MainActivity instead of closing the app.
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun fullScreenVideoHandsItsPositionBackToWelcome() {
        closingFullScreenHandsThePositionBack { it.findViewById<View>(R.id.imgPlay).performClick() }
    }

    @Test
    fun backFromFullScreenAlsoHandsThePositionBack() {
        closingFullScreenHandsThePositionBack { it.onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * close is the only step that differs between the two callers: tapping the player's play
     * image, or pressing back.
     */
    private fun closingFullScreenHandsThePositionBack(close: (VideoActivity) -> Unit) {
        val (controller, welcome) = loginToWelcome()
        val video = openFullScreen(controller, welcome)
        close(video)
        idle()
        assertTrue(video.isFinishing)
        // Resuming EnterActivity is what lets the welcome fragment read back the position that
        // VideoActivity left; the seek in openFullScreen set it to 5000 ms.
        controller.resume()
        idle()
        assertEquals(5_000L, welcome.playerService.getPosition())
    }

    @Test
    fun aVideoThatCannotBeLoadedShowsTryLater() {
        val (controller, welcome) = loginToWelcome()
        welcome.requireView().findViewById<View>(R.id.playButton).performClick()
        val tryLater = controller.get().getString(R.string.error_try_later)
        // Polls up to 2000 rounds, each moving the looper clock 10 ms and sleeping 10 ms of real
        // time, so a failure reported off the main thread has time to post its toast. The loop
        // returns at the first matching toast.
        repeat(2000) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (ShadowToast.getTextOfLatestToast() == tryLater) return
            Thread.sleep(10)
        }
        throw AssertionError("no message, latest toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /** Plays inline, goes full screen and seeks the full-screen player to 5 s. */
    private fun openFullScreen(controller: ActivityController<EnterActivity>, welcome: WelcomeFragment): VideoActivity {
        welcome.requireView().findViewById<View>(R.id.playButton).performClick()
        welcome.requireView().findViewById<View>(R.id.fullscreen).performClick()
        idle()
        // Robolectric does not launch started activities, so the intent is taken here and
        // VideoActivity is built from it.
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        // The launcher is paused while the video screen is in front, which sets up the resume that
        // the position check relies on.
        controller.pause()
        val video = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        idle()
        // Seeking the full-screen player sets the 5000 ms position that has to come back.
        video.findViewById<PlayerView>(R.id.playerView).player!!.seekTo(5_000)
        return video
    }

    private fun loginToWelcome(): Pair<ActivityController<EnterActivity>, WelcomeFragment> {
        // The counter is kept per class, so each login uses a new address such as first1 or
        // first2.
        val email = "first${++users}@mail.example.com"
        LocalBackend.server.addUser(email, PASSWORD)
        val controller = Robolectric.buildActivity(EnterActivity::class.java).setup()
        val enter = controller.get()
        idle()
        enter.findViewById<Button>(R.id.btnLogin).performClick()
        idle()
        val login = (shown(enter) as AuthFragment).requireView()
        login.findViewById<EditText>(R.id.inpEmail).setText(email)
        login.findViewById<EditText>(R.id.inpPassword).setText(PASSWORD)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        // The login reply arrives off the main thread, so this polls up to 500 rounds of idle plus
        // a 10 ms sleep (about five seconds) and returns as soon as the welcome fragment appears.
        repeat(500) {
            idle()
            (shown(enter) as? WelcomeFragment)?.let { return controller to it }
            Thread.sleep(10)
        }
        throw AssertionError("no welcome screen after login, shown: ${shown(enter)}")
    }

    /**
     * Returns null when nothing is in the container.
     */
    private fun shown(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun idle() = ShadowLooper.idleMainLooper()

    companion object {
        private const val PASSWORD = "secret1"
        private var users = 0
    }
}
