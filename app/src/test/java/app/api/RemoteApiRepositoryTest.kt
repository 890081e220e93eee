/*
 * Runs the repository the data layer uses against a local backend built by JoinedNetwork, and
 * checks how server answers and error bodies come back as values or typed errors. Most tests sign
 * in on the shared network, so its session store holds an issued token for every later call. The
 * last two tests build a second JoinedNetwork aimed at a MockWebServer with queued answers, after
 * saving a token through the shared session. stopServer shuts the shared network after each test,
 * and each mock server is stopped in its own finally block.
 */
package app.api

import app.account.JoinedNetwork
import app.account.WorkoutRepositoryImpl
import com.dravera.dailypower.data.exception.ApiError
import com.dravera.dailypower.data.exception.ServerError
import com.dravera.dailypower.data.request.MissionUpdateBody
import com.dravera.dailypower.data.response.Token
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repository the data layer calls, joined as the program joins it, against a local server. */
@RunWith(RobolectricTestRunner::class)
class RemoteApiRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh network, backend
     * and session.
     */
    private val network = JoinedNetwork()
    private val backend = network.backend
    private val session = network.session

    @After
    fun stopServer() = network.stop()

    /** Registers on the server and keeps the issued token in the session store. */
    private fun signedIn(): DailyPowerRepository = network.api.also { network.signIn() }

    /**
     * Turns a Single's failure into a return value: ignoreElement drops any success value, and the
     * Completable's blockingGet returns the Throwable, or null on success, instead of throwing.
     */
    private fun Single<*>.error(): Throwable? = ignoreElement().blockingGet()

    @Test
    fun readsCoursesSortedWithTheIssuedToken() {
        val courses = signedIn().getCourses().blockingGet()

        // Order is checked as well as names, and the free course must come first.
        assertEquals(listOf("Start", "Strength"), courses.map { it.name })
        assertEquals(listOf(true, false), courses.map { it.isFree })
        assertTrue(courses.all { it.plans.isNotEmpty() })
    }

    @Test
    fun subscriptionAnswerIsReadAsPlainText() {
        val repository = signedIn()
        // The flag is set on the backend after sign-in, and the answer is read as the text "true",
        // not as a Boolean.
        backend.setSubscribed(JoinedNetwork.EMAIL, true)

        assertEquals("true", repository.checkSubscription(JoinedNetwork.EMAIL).blockingGet())
    }

    @Test
    fun createdMissionIsReadBack() {
        val repository = signedIn()
        // The id the server assigns on create must be the one listed back with the same name.
        val created = repository.createMission(MissionUpdateBody("Morning run")).blockingGet()

        val missions = repository.getMissions().blockingGet()
        assertEquals(listOf(created.id to "Morning run"), missions.map { it.id to it.name })
    }

    @Test
    fun errorBodyReachesTheAppAsApiErrorOfItsType() {
        val repository = signedIn()

        // Here the Single succeeds with the ApiError as its value, so the cast is on the result,
        // while the calls below fail and are read through error().
        val wrongPassword = repository.deleteAccount("not-it").blockingGet() as ApiError
        assertEquals(ApiError.Type.WRONG_PASSWORD, wrongPassword.type)
        // A refused refresh (bad credentials) is rewritten so that the user is signed out.
        val refused = repository.refreshToken(Token("old", "unknown")).error() as ApiError
        assertEquals(ApiError.Type.INVALID_TOKEN, refused.type)
        // This token was never issued by the backend and is saved straight into the session, so an
        // ordinary read also fails with INVALID_TOKEN.
        session.saveToken(Token("unknown", "unknown")).blockingAwait()
        val unknownToken = repository.getCourses().error() as ApiError
        assertEquals(ApiError.Type.INVALID_TOKEN, unknownToken.type)
    }

    @Test
    fun paidCourseWithoutProgressRecordReadsAsNoPlanProgress() {
        val server = MockWebServer()
        // The only queued answer is an empty array, so course 102 has no progress record, yet the
        // repository still returns a progress for that id with no plans.
        server.enqueue(MockResponse().setBody("[]"))
        server.start()
        val serverNetwork = JoinedNetwork(server.url("/").toString())
        try {
            session.saveToken(Token("any", "any")).blockingAwait()

            val progress = WorkoutRepositoryImpl(serverNetwork.api, session, serverNetwork.cache).getCourseProgress(102).blockingGet()

            assertEquals(102 to emptyList<Any>(), progress.workoutCourseId to progress.plans)
        } finally {
            serverNetwork.stop()
            server.shutdown()
        }
    }

    @Test
    fun serverFailureReachesTheAppAsServerError() {
        val failing = MockWebServer()
        // The two answers are served in order. The first call gets a 500 whose JSON body is parsed
        // into errorResponse with error 1000. The second call gets a 502 with an HTML body that is
        // not parsed, so errorResponse stays null.
        failing.enqueue(MockResponse().setResponseCode(500).setBody("""{"error":1000,"message":"Internal server error"}"""))
        failing.enqueue(MockResponse().setResponseCode(502).setBody("<html>Bad gateway</html>"))
        failing.start()
        val failingNetwork = JoinedNetwork(failing.url("/").toString())
        try {
            session.saveToken(Token("any", "any")).blockingAwait()

            val repository = failingNetwork.api

            val error = repository.getCourses().error() as ServerError
            assertEquals(1000, error.errorResponse?.error)
            val withoutBody = repository.getCourses().error() as ServerError
            assertEquals(null, withoutBody.errorResponse)
        } finally {
            failingNetwork.stop()
            failing.shutdown()
        }
    }
}
