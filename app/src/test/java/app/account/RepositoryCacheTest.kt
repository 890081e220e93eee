/*
 * Joins real repositories to a signed-in local server through JoinedNetwork and checks which
 * answers come from the cache and which come from the server.
 */
package app.account

import com.dravera.dailypower.data.exception.ItemNotFound
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Repositories answer from the cache once the server was read, and go back to it after a change. */
@RunWith(RobolectricTestRunner::class)
class RepositoryCacheTest {
    private val network = JoinedNetwork().apply { signIn() }

    @After
    fun stopServer() = network.stop()

    @Test
    fun mealIsFoundInTheCachedRationsWithoutTheServer() {
        val meals = MealRepositoryImpl(network.api, network.session, network.cache)
        val rations = meals.getRations().blockingGet()
        // From here on every read must be served from the cache, because the server is down.
        network.stop()

        assertEquals(listOf("Balanced", "Vegetarian"), meals.getRations().blockingGet().map { it.name })
        assertEquals(listOf("Breakfast", "Lunch"), rations[0].meals.orEmpty().map { it.name })
        val breakfast = meals.getMeal(rations[1].meals.orEmpty()[0].id).blockingGet()
        assertEquals(listOf("Yogurt with berries", "Toast with avocado"), breakfast.dishes.orEmpty().map { it.name })
        // Id -1 is not in the cached rations, so the lookup fails with ItemNotFound.
        meals.getMeal(-1).test().assertError(ItemNotFound::class.java)
    }

    @Test
    fun completedDayIsReadAgainFromTheServer() {
        val workouts = WorkoutRepositoryImpl(network.api, network.session, network.cache)
        val freePlan = workouts.getCourses().blockingGet().first { it.isFree }.plans[0].id
        val week = workouts.getWeeksForCourse(freePlan).blockingGet()[0]
        val days = week.days.map { it.id!! }
        fun completed() = workouts.getWeekProgress(freePlan, week.id).blockingGet().days.map { it.isCompleted }

        assertEquals(listOf(false, false, false), completed())
        network.api.completeFreeDay(days[0]).blockingAwait()
        // Completing day 0 through the API alone leaves the cached progress as it was, so all
        // three days still read false.
        assertEquals(listOf(false, false, false), completed())
        workouts.updateWeek(freePlan, week.id, days[1]).blockingAwait()
        // updateWeek with day 1 makes the repository read again, which also picks up day 0
        // completed earlier: true, true, false.
        assertEquals(listOf(true, true, false), completed())
    }
}
