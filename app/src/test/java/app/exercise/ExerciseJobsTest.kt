/*
 * Drives a subscribed account's main screen through the "Main" category of a paid course's first
 * plan. It checks the exercise's levels, its video, recording a set's result and the rest timer.
 * Every test calls openExercise first. The sets and training helpers then read the bound items of
 * the exercise list, and recordFirstSet fills the sheet opened from the first set row. Each
 * instance takes a new number from the shared counter, so every test signs up its own account on
 * the shared backend.
 */
package app.exercise

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.account.BackendRunner
import app.account.LocalBackend
import app.calendar.CalendarFragment
import app.courses.MainScreen
import app.exerciseset.ExerciseSetDialog
import app.model.PlayerInfoModel
import com.dravera.dailypower.presentation.activity.video.VideoActivity
import com.dravera.dailypower.presentation.model.ExerciseSetModel
import com.dravera.dailypower.presentation.model.TrainingModel
import com.dravera.dailypower.presentation.screen.workout.calendar.restTimer.RestTimerWidget
import com.dravera.dailypower.presentation.view.MaterialNumberPicker
import com.dravera.next.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The exercise of a paid plan's training category, its set results and the rest timer, from the courses tab. */
@RunWith(BackendRunner::class)
class ExerciseJobsTest {
    /**
     * JUnit builds a new instance for each test method, so the companion counter gives each test a
     * distinct address and none sees another's completed training.
     */
    private val email = "exercise${next.incrementAndGet()}@mail.example.com"
    private val screen = MainScreen(LocalBackend.server, email, subscribed = true)

    /** The squat and push-up levels of the first day's "Main" category of the paid course's first plan. */
    private fun openExercise() = screen.run {
        selectCourse("Strength")
        openCalendar("Level 1")
        // Categories arrive asynchronously, and the row lookup on the next line fails if it runs
        // before "Main" is bound.
        waitUntil { categories().any { it.name == "Main" } }
        tap(row(R.id.trainingCategoriesRecyclerView) { it is app.model.TrainingModel2 && it.name == "Main" })
        // The wait covers both the fragment swap and the first load of the sets, so callers can
        // read sets() and training() at once.
        waitUntil { screen() is ExerciseFragment && sets().isNotEmpty() }
    }

    /**
     * Keeps the list's order, so sets()[0] is the first set row on screen.
     */
    private fun sets() = screen.items(R.id.recyclerView).filterIsInstance<ExerciseSetModel>()

    /**
     * single() throws if the list holds no training header or more than one.
     */
    private fun training() = screen.items(R.id.recyclerView).filterIsInstance<TrainingModel>().single()

    private fun completeTraining() = screen.run {
        // The row is found by the item that equals the complete-exercise label, and the wait
        // confirms the screen returned to the calendar.
        tap(row(R.id.recyclerView) { it == launcher.string(R.string.label_complete_exercise) })
        waitUntil { screen() is CalendarFragment }
    }

    private fun recordFirstSet(weight: Int, reps: Int) = screen.run {
        // The complete icon opens the set sheet as a child fragment of the current screen, and
        // single() fails if none or several are attached.
        tap(row(R.id.recyclerView) { it is ExerciseSetModel }.findViewById(R.id.completeIcon))
        val sheet = screen()!!.childFragmentManager.fragments.filterIsInstance<ExerciseSetDialog>().single().requireView()
        sheet.findViewById<MaterialNumberPicker>(R.id.weightNumberPicker).value = weight
        sheet.findViewById<MaterialNumberPicker>(R.id.repsNumberPicker).value = reps
        // Confirming stores the picker values, for example weight 20 and reps 10, into the first
        // set's model.
        tap(sheet.findViewById(R.id.confirmButton))
    }

    /**
     * Advances the main looper's clock so that timer ticks posted with delays up to that many
     * seconds run.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun exerciseShowsItsLevelsAndVideoAndIsCompleted() {
        openExercise()
        // One pager page per level of the category.
        assertEquals(2, screen.view<ViewPager>(R.id.vpLevels).adapter!!.count)
        assertEquals("Squat", training().exerciseName)
        assertEquals(3, sets().size)
        val rest = screen.row(R.id.recyclerView) { it is TrainingModel }.findViewById<TextView>(R.id.statThird)
        // The rest stat and its unit label are joined with a space. With breakTimeSec of 60 this
        // expects "60 Seconds".
        assertEquals("${training().breakTimeSec} Seconds", "${rest.text} ${((rest.parent as android.view.ViewGroup).getChildAt(1) as TextView).text}")
        val page = screen.view<ViewPager>(R.id.vpLevels).getChildAt(0)
        assertEquals("Squat", page.findViewById<TextView>(R.id.title).text)

        screen.tap(page.findViewById(R.id.btnPlay))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.playerView).visibility)
        screen.tap(page.findViewById(R.id.fullscreen))
        // nextStartedActivity takes the intent that the fullscreen button started, so it must be
        // read right after the tap.
        val player = shadowOf(screen.main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, player.component!!.className)
        assertEquals(training().activityVideo, (player.getSerializableExtra("key_player_model") as PlayerInfoModel).url)

        completeTraining()
        // Reopening the category loads the exercise again, so isCompleted reflects what was stored
        // on completion.
        screen.tap(screen.row(R.id.trainingCategoriesRecyclerView) { it is app.model.TrainingModel2 && it.name == "Main" })
        screen.waitUntil { screen.screen() is ExerciseFragment && sets().isNotEmpty() }
        assertTrue(training().isCompleted)
        // Once the training is completed, the set rows no longer accept new results.
        assertFalse(screen.row(R.id.recyclerView) { it is ExerciseSetModel }.findViewById<View>(R.id.completeIcon).isEnabled)
    }

    @Test
    fun setResultIsShownAndStoredWithTheCompletedTraining() {
        openExercise()
        assertTrue(screen.row(R.id.recyclerView) { it is ExerciseSetModel }.findViewById<View>(R.id.completeIcon).isEnabled)

        recordFirstSet(weight = 20, reps = 10)
        // Builds a picker straight from attributes. A text style of "1" must come back as
        // Typeface.BOLD.
        val styled = Robolectric.buildAttributeSet().addAttribute(R.attr.mnpTextColor, "#ff0000").addAttribute(R.attr.mnpTextStyle, "1").build()
        assertEquals(Typeface.BOLD, MaterialNumberPicker(screen.main, styled).textStyle)

        assertEquals(Triple(20, 10, true), sets()[0].let { Triple(it.weight, it.repeatCount, it.isCompleted) })
        val row = screen.row(R.id.recyclerView) { it is ExerciseSetModel }
        // The completed text is the formatted weight string, then " / ", then the reps.
        assertEquals(screen.launcher.app.getString(R.string.exercise_set_weight, 20) + " / 10", row.findViewById<TextView>(R.id.completedText).text.toString())
        completeTraining()
        screen.tap(screen.row(R.id.trainingCategoriesRecyclerView) { it is app.model.TrainingModel2 && it.name == "Main" })
        screen.waitUntil { screen.screen() is ExerciseFragment && sets().isNotEmpty() }
        // These values come from the reloaded exercise, which shows they were stored with the
        // completed training.
        assertEquals(20 to 10, sets()[0].weight to sets()[0].repeatCount)
    }

    @Test
    fun restTimerCountsDownAfterASetAndFollowsItsControls() {
        openExercise()
        val timer = screen.main.findViewById<RestTimerWidget>(R.id.restTimer)
        // The timer stays hidden until a set result is confirmed.
        assertEquals(View.GONE, timer.visibility)

        recordFirstSet(weight = 20, reps = 10)

        assertEquals(View.VISIBLE, timer.visibility)
        // Child order is 0 title, 2 countdown text and 3 the controls row; in that row, the sound
        // button comes before the mode button.
        val title = timer.getChildAt(0) as TextView
        val controls = timer.getChildAt(3) as android.view.ViewGroup
        val (sound, mode) = controls.getChildAt(0) as ImageButton to controls.getChildAt(1) as ImageButton
        idleFor(10)
        assertEquals("10", (timer.getChildAt(2) as TextView).text)
        screen.tap(mode)
        // After 10 seconds the mode tap makes the title read 50. The widget hides after 50 more
        // seconds, so the test expects a 60-second rest in all.
        assertEquals("50", title.text)
        assertEquals(View.GONE, controls.visibility)
        screen.tap(mode)
        assertEquals(View.VISIBLE, controls.visibility)
        screen.tap(sound)
        // The sound button's state is kept in the session, not only in the widget.
        assertFalse(screen.launcher.session.getSoundEnabled().blockingGet())
        idleFor(50)
        // 10 plus 50 seconds have passed, so the rest has run out and the widget hides.
        assertEquals(View.GONE, timer.visibility)
    }

    private companion object {
        val next = AtomicInteger()
    }
}
