/*
 * Builds a logged-in session for the paywall tests. The constructor registers a unique e-mail with
 * LocalBackend's server, lets Launcher log in and produce the intent, starts MainActivity from
 * that intent and drains the main looper. The helpers read the fragment in R.id.container, its
 * views and its list rows. Waiting and dialog reading are handed to the same Launcher, so every
 * call assumes init has finished and the container holds a fragment with a view.
 */
package app.subscription

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.LocalBackend
import app.auth.Launcher
import app.model.PlayerInfoModel
import com.dravera.dailypower.data.billing.BillingRepositoryImpl
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.dailypower.presentation.activity.video.VideoActivity
import com.dravera.next.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicInteger

/** A user logged in through the launcher, on the main screen, against the stand-in server. */
class SignedIn {
    /**
     * The counter is shared by all instances, so addresses run member1, member2 and so on, and
     * addUser never sees the same e-mail twice in one run.
     */
    val email = "member${next.incrementAndGet()}@mail.example.com"
    val main: MainActivity
    private val launcher = Launcher()

    init {
        LocalBackend.server.addUser(email, PASSWORD)
        // setup takes the activity through create, start and resume before the looper is idled.
        main = Robolectric.buildActivity(MainActivity::class.java, launcher.logIn(email, PASSWORD)).setup().get()
        idle()
    }

    /** The store of the main screen, which only the test may make paid. */
    val billing get() = main.billingRepository() as BillingRepositoryImpl

    /**
     * Returns null when the container holds no fragment; view and rows then fail on the non-null
     * assertion.
     */
    fun screen(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById(id)

    /** The rows a list shows, laid out on a phone-sized screen. */
    fun rows(id: Int): List<View> = laidOut(view(id))

    fun dialogMessage() = launcher.dialogMessage()

    fun tab(id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        idle()
    }

    fun waitUntil(done: () -> Boolean) = launcher.waitUntil(done)

    /** Opens [tab] unpaid and waits for the paywall over it; gives the screen under the paywall. */
    inline fun <reified T : Fragment> paywallOver(tab: Int): T {
        tab(tab)
        waitUntil { screen() is SubscriptionFragment }
        // single() throws unless exactly one fragment of type T is attached, so the screen under
        // the paywall must stay added.
        return main.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The link of the video that went full screen, through VideoActivity. */
    fun fullScreenVideo(): String {
        // nextStartedActivity removes the intent from the queue, so a second call sees the next
        // intent or null.
        val intent = shadowOf(main).nextStartedActivity
        check(intent.component!!.className == VideoActivity::class.java.name) { "started: $intent" }
        return (intent.getSerializableExtra("key_player_model") as PlayerInfoModel).url
    }

    /** Back, as a user presses it; true when it closed the main screen. */
    fun backClosesMain(): Boolean {
        main.onBackPressed()
        idle()
        // isFinishing is read after the looper has run, so a finish posted by the back handling is
        // counted.
        return main.isFinishing
    }

    /**
     * Runs only the tasks that are due now on the main looper; work done off the main thread needs
     * waitUntil.
     */
    fun idle() = ShadowLooper.idleMainLooper()

    companion object {
        const val PASSWORD = "secret1"
        private val next = AtomicInteger()
    }
}

/** The rows [list] shows, laid out 1080 px wide as on a phone. */
fun laidOut(list: RecyclerView): List<View> {
    // The width is exactly 1080 px and the height at most 5000 px, so rows that would sit beyond
    // that height are never created.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    // Returns only the attached children, which are the rows that fit in the measured height.
    return (0 until list.childCount).map(list::getChildAt)
}
