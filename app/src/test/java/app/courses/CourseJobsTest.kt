/*
 * Exercises the first tab of MainActivity after a login: course tabs, the pinned video, plan rows,
 * plan details, the calendar with its days and trainings, progress reset, and the paywall for paid
 * plans. Every test builds a MainScreen, which adds a fresh user to the shared
 * LocalBackend.server, logs in through the launcher and waits until the course list holds plans. A
 * counter shared by the class keeps each test's email unique. Server results arrive
 * asynchronously, so state that depends on them is polled with waitUntil.
 */
package app.courses

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.account.BackendRunner
import app.account.LocalBackend
import app.calendar.CalendarFragment
import app.model.TrainingModel2
import app.model.WeekModel
import app.plan.WorkoutDetailsFragment
import app.subscription.SubscriptionFragment
import app.subscription.laidOut
import com.dravera.dailypower.presentation.activity.video.VideoActivity
import com.dravera.dailypower.presentation.model.WorkoutDay.WorkoutStatus
import com.dravera.dailypower.presentation.view.DPToolbar
import com.dravera.next.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicInteger

/** Courses, plan details and the calendar from MainActivity's first tab, against the stand-in server. */
@RunWith(BackendRunner::class)
class CourseJobsTest {
    private val server = LocalBackend.server
    private val email = "courses${next.incrementAndGet()}@mail.example.com"

    /**
     * Toolbar buttons are looked up inside the DPToolbar of the current screen.
     */
    private fun MainScreen.toolbarButton(id: Int) = view<DPToolbar>(R.id.toolbar).findViewById<View>(id)

    /**
     * The complete-day row is the one whose item equals the label string, so that list item is
     * itself a String.
     */
    private fun MainScreen.completeDay() =
        tap(row(R.id.trainingCategoriesRecyclerView) { it == launcher.string(R.string.label_complete_day) })

    /**
     * The latest dialog must be an AlertDialog, and idling after the click lets its handler finish
     * before the next check.
     */
    private fun MainScreen.dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        launcher.idle()
    }

    @Test
    fun coursesShowTheirTabsAndThePinnedVideoAndAChosenCourseItsPlans() = MainScreen(server, email).run {
        val tabs = view<TabLayout>(R.id.tabWorkouts)
        // Tabs follow the course order that the server returns.
        assertEquals(listOf("Start", "Strength"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals("Welcome", view<TextView>(R.id.tvTitle).text)
        // Play shows the inline player, and the fullscreen button then starts VideoActivity.
        tap(view(R.id.btnPlay))
        assertEquals(View.VISIBLE, view<View>(R.id.playerView).visibility)
        tap(view(R.id.fullscreen))
        assertEquals(VideoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Only PlanModel items are counted, because the list holds other item types too.
        assertEquals(listOf("Free plan"), items(R.id.rvCourses).filterIsInstance<com.dravera.dailypower.presentation.model.PlanModel>().map { it.name })

        selectCourse("Strength")

        assertEquals(listOf("Level 1", "Level 2"), items(R.id.rvCourses).filterIsInstance<com.dravera.dailypower.presentation.model.PlanModel>().map { it.name })
        // Selecting Strength stores course id 1 in the session, and that write is asynchronous, so
        // it is polled.
        waitUntil { launcher.session.getCourseId().blockingGet() == 1 }
    }

    @Test
    fun planDetailsContinueIntoTheCalendarAndBackReturnsToTheCourses() = MainScreen(server, email).run {
        // The more-info link is the TextView child of the plan row whose text is the label. The
        // row comes from the adapter's own binding, so the same view can be clicked again after
        // returning.
        val moreInfo = (plan("Free plan") as ViewGroup).let { row ->
            (0 until row.childCount).map(row::getChildAt).first { (it as? TextView)?.text == launcher.string(R.string.label_more_info) }
        }
        tap(moreInfo)
        assertTrue(screen() is WorkoutDetailsFragment)
        assertEquals("Free plan", view<DPToolbar>(R.id.toolbar).title)

        tap(toolbarButton(R.id.backButton))
        assertTrue(screen() is CoursesFragment)

        tap(moreInfo)
        // The details screen's button goes on to that plan's calendar.
        tap(view(R.id.button))
        waitUntil { screen() is CalendarFragment && days().isNotEmpty() }
    }

    @Test
    fun freeCalendarOpensATrainingAndCompletesADay() = MainScreen(server, email).run {
        openCalendar("Free plan")

        val weeks = view<TabLayout>(R.id.tabsWeeks)
        // Each week tab carries its WeekModel in its tag, and the names are read from that model,
        // not from the tab text.
        assertEquals(listOf("Week 1", "Week 2"), (0 until weeks.tabCount).map { (weeks.getTabAt(it)!!.tag as WeekModel).name })
        // Only the first day of a new plan is unlocked.
        assertEquals(listOf(WorkoutStatus.Unlocked, WorkoutStatus.Locked, WorkoutStatus.Locked), days().map { it.status })
        assertEquals(listOf("Jumping jacks", "Push-up"), categories().map { it.name })
        assertEquals(3, laidOut(view<RecyclerView>(R.id.daysRecyclerView)).count { it.right <= 1080 })

        // The video opens in another app (none here); the training is marked done at once.
        tap(row(R.id.trainingCategoriesRecyclerView) { it is TrainingModel2 })
        // Polled because the completed mark comes back from the server.
        waitUntil { categories().firstOrNull()?.isCompleted == true }

        // Completing the day marks day one Completed, unlocks day two and selects it.
        completeDay()
        waitUntil { days().map { it.status } == listOf(WorkoutStatus.Completed, WorkoutStatus.Unlocked, WorkoutStatus.Locked) }
        assertTrue(days()[1].isSelected)
    }

    @Test
    fun progressIsClearedOnlyAfterTheConfirmation() = MainScreen(server, email).run {
        openCalendar("Free plan")
        completeDay()
        waitUntil { days()[0].status == WorkoutStatus.Completed }

        // The menu button asks for confirmation. The negative button keeps the progress, which is
        // checked by reopening the calendar from the courses, while the positive button resets day
        // one to Unlocked.
        tap(toolbarButton(R.id.menuButton))
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        tap(toolbarButton(R.id.backButton))
        openCalendar("Free plan")
        assertEquals(WorkoutStatus.Completed, days()[0].status)

        tap(toolbarButton(R.id.menuButton))
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil { days()[0].status == WorkoutStatus.Unlocked }
    }

    @Test
    fun paidPlanWithoutSubscriptionOpensThePaywallAndCancelLeavesTheCalendar() = MainScreen(server, email).run {
        selectCourse("Strength")

        // Without a subscription a paid plan opens the paywall, and closing it returns to the
        // courses.
        tap(plan("Level 1"))

        assertTrue(screen() is SubscriptionFragment)
        tap(view(R.id.ibClose))
        assertTrue(screen() is CoursesFragment)
    }

    @Test
    fun paidPlanWithSubscriptionOpensItsCalendar() = MainScreen(server, email, subscribed = true).run {
        selectCourse("Strength")

        openCalendar("Level 1")

        assertEquals(listOf(WorkoutStatus.Unlocked, WorkoutStatus.Locked), days().map { it.status })
        // Categories load after the days, so they are polled.
        waitUntil { categories().map { it.name } == listOf("Warm-up", "Main", "Cool-down") }
    }

    private companion object {
        val next = AtomicInteger()
    }
}
