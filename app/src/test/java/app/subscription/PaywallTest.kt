/*
 * Drives the subscription paywall for a signed-in user. Each test builds a fresh SignedIn and
 * reaches the paywall in one of two ways: it sends Destination.Market through the activity's
 * navigator, or it selects the nutrition tab. It then waits until the list holds its three offers
 * before acting. Purchases go through the BillingRepositoryImpl that SignedIn exposes, and buying
 * fails with the connection error dialog unless setPaid was called first. Results are read from
 * the fragment in the container, from dialog messages and from the activities Robolectric records
 * as started.
 */
package app.subscription

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.account.BackendRunner
import app.agreement.AgreementFragment
import app.courses.CoursesFragment
import app.navigation.Destination
import com.dravera.dailypower.data.billing.BillingRepositoryImpl
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The paywall, opened by the market entry (with the app's router) and by the nutrition tab, on the store stand-in. */
@RunWith(BackendRunner::class)
class PaywallTest {
    /**
     * JUnit makes one instance per test method, so every test logs in its own new account.
     */
    private val user = SignedIn()

    private fun openMarket(): View {
        user.main.navigator().forward(Destination.Market)
        // Waiting for three rows, and not just the fragment, means the offers have loaded and been
        // laid out before tests index rows 0 to 2.
        user.waitUntil { user.screen() is SubscriptionFragment && user.rows(R.id.rvSubscriptions).size == 3 }
        return user.screen()!!.requireView()
    }

    @Test
    fun offersListMonthHalfYearAndYearWithTheYearlyNote() {
        val paywall = openMarket()

        val rows = user.rows(R.id.rvSubscriptions)
        // Titles are compared only up to the first colon, so a title such as "1 month: ..."
        // matches "1 month" whatever follows it.
        assertEquals(listOf("1 month", "6 months", "1 year"),
            rows.map { it.findViewById<TextView>(R.id.textViewTitle).text.toString().substringBefore(':') })
        // Only the third row, the yearly one, shows its footnote.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.textViewFootnote).visibility })
        assertTrue(paywall.findViewById<TextView>(R.id.tvSubscriptionInfo).text.contains("29.99"))
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.ibClose).visibility)
    }

    @Test
    fun unpaidPurchaseGrantsNothing() {
        openMarket()

        // Row 2 is the yearly offer, and nothing was marked paid, so this purchase must fail.
        user.rows(R.id.rvSubscriptions)[2].performClick()
        user.waitUntil { user.dialogMessage() != null }

        assertEquals(user.main.getString(R.string.error_cant_connect_to_google_play), user.dialogMessage())
        assertTrue(user.screen() is SubscriptionFragment)
        // Peeking leaves the started-activity queue untouched while checking that nothing was
        // launched.
        assertNull(shadowOf(user.main).peekNextStartedActivity())
        // The purchase state is read synchronously and must still be false after the failed
        // purchase.
        assertFalse(user.billing.hasPurchase().blockingGet())
    }

    @Test
    fun paidPurchaseReportsSuccessToTheNutritionTabThatOpenedIt() {
        user.tab(R.id.menu_nutrition)
        user.waitUntil { user.screen() is SubscriptionFragment && user.rows(R.id.rvSubscriptions).size == 3 }
        // When the paywall is opened from the tab, its close button is hidden, unlike the market
        // entry.
        assertEquals(View.GONE, user.view<View>(R.id.ibClose).visibility)

        // setPaid has to come before the click so that the monthly purchase on row 0 succeeds.
        user.billing.setPaid(BillingRepositoryImpl.MONTH)
        user.rows(R.id.rvSubscriptions)[0].performClick()
        // A successful purchase lands on the courses screen instead of finishing the activity.
        user.waitUntil { user.screen() is CoursesFragment }

        assertFalse(user.main.isFinishing)
    }

    @Test
    fun closeReportsCancelToTheMarketWhichOpensMain() {
        openMarket()

        user.view<View>(R.id.ibClose).performClick()
        // Idling runs the posted navigation so that the started activity is recorded.
        user.idle()

        assertEquals(MainActivity::class.java.name, shadowOf(user.main).nextStartedActivity.component!!.className)
    }

    @Test
    fun restoreOpensTheStoreHelpAndTheLegalLinksOpenTheirPages() {
        openMarket()
        val help = Uri.parse("https://support.google.com/googleplay/answer/7018481")
        // Gives the help intent an activity to resolve to, so the restore click has somewhere to
        // send it.
        shadowOf(user.main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, help),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })

        user.view<View>(R.id.tvRestorePurchases).performClick()
        assertEquals(help, shadowOf(user.main).nextStartedActivity.data)

        user.view<View>(R.id.tvPrivacyPolicy).performClick()
        user.idle()
        assertTrue(user.screen() is AgreementFragment)
        assertEquals("https://legal-test.example/static/doc/privacy-policy_eng.html",
            shadowOf(user.view<WebView>(R.id.webView)).lastLoadedUrl)

        // Back from the agreement page returns to the paywall without finishing main, and the
        // close button shows again as on the market entry.
        assertFalse(user.backClosesMain())
        user.waitUntil { user.screen() is SubscriptionFragment && user.rows(R.id.rvSubscriptions).size == 3 }
        assertEquals(View.VISIBLE, user.view<View>(R.id.ibClose).visibility)
        // Null here shows that going back started nothing, because the restore intent was already
        // taken from the queue above.
        assertNull(shadowOf(user.main).nextStartedActivity)
    }
}
