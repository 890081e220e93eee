/*
 * Opens the reasons tab for a signed-in user and checks the header text, the two reasons' titles
 * and how the header and row players take turns. A paid user is set either by the server's
 * subscription flag or by a purchase held in billing alone. The unpaid test checks that reasons
 * load under the paywall and that back closes main.
 */
package app.reason

import android.view.View
import android.widget.TextView
import app.account.BackendRunner
import app.account.LocalBackend
import app.subscription.SignedIn
import com.dravera.dailypower.data.billing.BillingRepositoryImpl
import com.dravera.next.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The reasons tab, from the main screen, on the stand-in server. */
@RunWith(BackendRunner::class)
class ReasonTest {
    private val user = SignedIn()

    @Test
    fun reasonsShowWithTheirVideosAndTheChosenOnePlaysFullScreen() {
        LocalBackend.server.setSubscribed(user.email, true)
        user.tab(R.id.menu_stimulus)
        // The screen is loaded once both reason rows are bound.
        user.waitUntil { user.screen() is ReasonFragment && user.rows(R.id.reason_recycler).size == 2 }

        assertEquals("Reasons to keep going.", user.view<TextView>(R.id.tv_header_text).text.toString())
        val rows = user.rows(R.id.reason_recycler)
        assertEquals(listOf("Health", "Energy"), rows.map { it.findViewById<TextView>(R.id.itemPreviewTitle).text.toString() })

        // The header's show-content control plays the header video.
        user.view<View>(R.id.iv_show_content).performClick()
        assertEquals(View.VISIBLE, user.view<View>(R.id.playerViewHeader).visibility)

        rows[1].findViewById<View>(R.id.ivPlay).performClick()
        user.idle()
        // Playing a row stops the header player.
        assertEquals(View.GONE, user.view<View>(R.id.playerViewHeader).visibility)
        val chosen = user.rows(R.id.reason_recycler)[1]
        assertEquals(View.VISIBLE, chosen.findViewById<View>(R.id.playerView).visibility)
        // Only the chosen row's player is shown; the other row's stays hidden.
        assertEquals(View.GONE, user.rows(R.id.reason_recycler)[0].findViewById<View>(R.id.playerView).visibility)
        chosen.findViewById<View>(R.id.fullscreen).performClick()
        user.idle()

        // Full screen plays the chosen reason's video.
        assertEquals("http://127.0.0.1:8080/video/energy.mp4", user.fullScreenVideo())
    }

    @Test
    fun aPurchaseHeldByTheStoreAloneLetsTheReasonsShowWithoutThePaywall() {
        // Marks a yearly purchase in billing only; the server's subscription flag stays unset.
        user.billing.setPaid(BillingRepositoryImpl.YEAR)
        user.tab(R.id.menu_stimulus)
        user.waitUntil { user.screen() is ReasonFragment && user.rows(R.id.reason_recycler).size == 2 }
        // A further idle lets any late paywall check run before the screen is asserted.
        user.idle()

        assertTrue(user.screen() is ReasonFragment)
    }

    @Test
    fun unpaidTheReasonsShowThenThePaywallWhoseBackClosesTheScreen() {
        // The unpaid tab still loads both reasons beneath the paywall.
        val reasons = user.paywallOver<ReasonFragment>(R.id.menu_stimulus)
        assertEquals(2, reasons.adapter.itemCount)
        assertTrue(user.backClosesMain())
    }
}
