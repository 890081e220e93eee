/*
 * Signs in through JoinedNetwork, has the server expire the access tokens and checks that
 * repository reads and writes recover through a refresh. When the refresh itself is refused, the
 * call fails with an INVALID_TOKEN ApiError.
 */
package app.account

import com.dravera.dailypower.data.exception.ApiError
import com.dravera.dailypower.data.response.Token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A call answered with an expired token refreshes the stored token and is made once more. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    private val network = JoinedNetwork().apply { signIn() }

    @After
    fun stopServer() = network.stop()

    @Test
    fun expiredTokenIsRefreshedAndTheCallRepeated() {
        // The token from before the expiry, kept so the test can show below that a new one was
        // stored.
        val expired = network.session.token!!
        network.backend.expireAccessTokens(JoinedNetwork.EMAIL)

        val profile = ProfileRepositoryImpl(network.session, network.api, network.cache).getProfile().blockingGet()

        assertEquals(JoinedNetwork.EMAIL, profile.email)
        assertNotEquals(expired.token, network.session.token!!.token)
        val workouts = WorkoutRepositoryImpl(network.api, network.session, network.cache)
        val freePlan = workouts.getCourses().blockingGet().first { it.isFree }.plans[0].id
        val week = workouts.getWeeksForCourse(freePlan).blockingGet()[0]
        // Expiring again before updateWeek checks that a write is also refreshed and repeated, and
        // the API read that follows confirms day 0 is complete.
        network.backend.expireAccessTokens(JoinedNetwork.EMAIL)
        workouts.updateWeek(freePlan, week.id, week.days[0].id!!).blockingAwait()
        assertEquals(true, network.api.getFreeWeekProgress(week.id).blockingGet().days[0].isCompleted)
    }

    @Test
    fun progressReadsRefreshAnExpiredTokenToo() {
        val workouts = WorkoutRepositoryImpl(network.api, network.session, network.cache)
        val (free, paid) = workouts.getCourses().blockingGet().partition { it.isFree }
        val freePlan = free[0].plans[0].id
        val week = workouts.getWeeksForCourse(freePlan).blockingGet()[0]
        // The category comes from the first paid course, so the last read covers paid progress as
        // well as free progress.
        val category = workouts.getWeeks(paid[0].id, paid[0].plans[0].id).blockingGet()[0].days[0].trainingCategories[0]

        // The tokens are expired before each read, so every read needs its own refresh and cannot
        // reuse the first one.
        network.backend.expireAccessTokens(JoinedNetwork.EMAIL)
        assertEquals(freePlan, workouts.getPlanProgress(freePlan).blockingGet().workoutPlanId)
        network.backend.expireAccessTokens(JoinedNetwork.EMAIL)
        assertEquals(3, workouts.getWeekProgress(freePlan, week.id).blockingGet().days.size)
        network.backend.expireAccessTokens(JoinedNetwork.EMAIL)
        assertEquals(category.id, workouts.getDetailedCategoryProgress(paid[0].id, category.id).blockingGet().workoutTrainingCategoryId)
    }

    @Test
    fun refusedRefreshEndsTheCallWithInvalidToken() {
        // The access token is kept, but the second Token field is replaced with a value the server
        // never issued, so the refresh is refused.
        network.session.saveToken(Token(network.session.token!!.token, "unknown")).blockingAwait()
        network.backend.expireAccessTokens(JoinedNetwork.EMAIL)

        // ignoreElement().blockingGet() returns the error instead of throwing it, and the cast
        // requires that error to be an ApiError.
        val error = ReasonRepositoryImpl(network.api, network.session, network.cache).getReasons()
            .ignoreElement().blockingGet() as ApiError

        assertEquals(ApiError.Type.INVALID_TOKEN, error.type)
    }
}
