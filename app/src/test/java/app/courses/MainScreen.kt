/*
 * Opens the main screen for one new user and offers helpers to read and tap its lists. The
 * constructor adds the user with the given subscription flag, logs in through a Launcher as a
 * returning user, builds MainActivity from the intent the launcher started, and waits until the
 * courses list holds a plan. The view helpers look only inside the fragment in the container, so
 * they follow whatever screen a tap has opened.
 */
package app.courses

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemsController
import app.auth.Launcher
import app.calendar.CalendarFragment
import app.model.TrainingModel2
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.dailypower.presentation.model.PlanModel
import com.dravera.dailypower.presentation.model.WorkoutDay
import com.dravera.next.R
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import stub.backend.BackendServer

/** The main screen after a login through the launcher (not a first launch), opened on the courses tab. */
class MainScreen(server: BackendServer, email: String, subscribed: Boolean = false) {
    val launcher: Launcher
    val main: MainActivity

    init {
        server.addUser(email, PASSWORD)
        server.setSubscribed(email, subscribed)
        launcher = Launcher()
        main = Robolectric.buildActivity(MainActivity::class.java, launcher.logIn(email, PASSWORD)).setup().get()
        waitUntil { items(R.id.rvCourses).any { it is PlanModel } }
    }

    fun screen(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById(id)

    /**
     * Reads items through the list's ItemsController. It is empty when there is no screen, no such
     * list or no adapter, so it can be polled while screens change.
     */
    fun items(id: Int): List<Any> = (screen()?.view?.findViewById<RecyclerView>(id)?.adapter as ItemsController?)
        ?.let { adapter -> (0 until adapter.itemCount).map(adapter::getItem) }.orEmpty()

    /** The row of the first item that matches, made and bound by the list's own adapter. */
    fun row(id: Int, match: (Any) -> Boolean): View {
        val list = view<RecyclerView>(id)
        val adapter = list.adapter as ItemsController
        // first throws if nothing matches. The holder is created and bound outside the
        // RecyclerView's layout, so rows that are off screen or not yet laid out can still be
        // clicked.
        val position = (0 until adapter.itemCount).first { match(adapter.getItem(it)) }
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * Idles after the click so work the handler posted has run.
     */
    fun tap(view: View) = view.performClick().also { launcher.idle() }

    fun waitUntil(done: () -> Boolean) = launcher.waitUntil(done)

    fun plan(name: String) = row(R.id.rvCourses) { it is PlanModel && it.name == name }

    fun selectCourse(name: String) {
        val tabs = view<TabLayout>(R.id.tabWorkouts)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.select()
        // Done once a plan other than "Free plan" is listed, which shows the newly chosen course's
        // plans have loaded.
        waitUntil { items(R.id.rvCourses).any { it is PlanModel && it.name != "Free plan" } }
    }

    fun openCalendar(planName: String) {
        tap(plan(planName))
        // A calendar with no days yet does not count as open.
        waitUntil { screen() is CalendarFragment && days().isNotEmpty() }
    }

    fun days() = items(R.id.daysRecyclerView).filterIsInstance<WorkoutDay>()

    fun categories() = items(R.id.trainingCategoriesRecyclerView).filterIsInstance<TrainingModel2>()

    private companion object {
        const val PASSWORD = "secret12"
    }
}
