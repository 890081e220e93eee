package app.api

import android.content.Context
import api.json.JsonResponseConverter
import app.auth2.PreferencesSessionStore
import app.di2.AppModule3
import app.di2.AuthServiceFactory
import app.di2.ClientConfigFactory
import app.di2.DailyPowerRepositoryFactory
import app.di2.DatabaseFactory
import app.di2.HttpClientFactory
import app.di2.MapperFactory
import app.di2.MoshiHttpClientFactory
import app.di2.NetworkModule
import app.di2.RepositoryFactory
import app.di2.SubscriptionServiceFactory
import com.dravera.dailypower.data.exception.ApiError
import com.dravera.dailypower.data.exception.ServerError
import com.dravera.dailypower.data.request.Credentials
import com.dravera.dailypower.data.request.MissionUpdateBody
import com.dravera.dailypower.data.response.Token
import io.reactivex.Single
import network.interceptor.AcceptLanguageInterceptor
import network.interceptor.TokenInterceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendServer

/** The repository the data layer calls, joined as the program joins it, against a local server. */
@RunWith(RobolectricTestRunner::class)
class RemoteApiRepositoryTest {
    private val backend = BackendServer(0).apply { start() }
    private val context: Context = RuntimeEnvironment.getApplication()
    private val session = PreferencesSessionStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    private lateinit var authService: AuthService

    @After
    fun stopServer() = backend.stop()

    private fun repository(baseUrl: String = backend.url()): DailyPowerRepository {
        val module = NetworkModule(baseUrl)
        val storage = AppModule3()
        val moshi = storage.provideMoshi()
        val language = AcceptLanguageInterceptor()
        authService = AuthServiceFactory.provideInstance(module,
            MoshiHttpClientFactory.provideInstance(module, context, moshi, language))
        val api = RepositoryFactory.provideRepository(module, DatabaseFactory.provideDatabase(module, context, moshi,
            ClientConfigFactory.provideClientConfig(module, TokenInterceptor(session))))
        val subscriptions = SubscriptionServiceFactory.provideInstance(module,
            HttpClientFactory.provideInstance(module, context, language))
        val reader = MapperFactory.provideMapper(storage, JsonResponseConverter(moshi))
        return DailyPowerRepositoryFactory.provideInstance(module,
            RemoteDataSourceFactory.newInstance(context, authService, api, subscriptions, reader))
    }

    /** Registers on the server and keeps the issued token in the session store. */
    private fun signedIn(): DailyPowerRepository = repository().also {
        session.saveToken(authService.register(Credentials("reader@mail.example.com", "secret1")).blockingGet())
            .blockingAwait()
    }

    private fun Single<*>.error(): Throwable? = ignoreElement().blockingGet()

    @Test
    fun readsCoursesSortedWithTheIssuedToken() {
        val courses = signedIn().getCourses().blockingGet()

        assertEquals(listOf("Start", "Strength"), courses.map { it.name })
        assertEquals(listOf(true, false), courses.map { it.isFree })
        assertTrue(courses.all { it.plans.isNotEmpty() })
    }

    @Test
    fun subscriptionAnswerIsReadAsPlainText() {
        val repository = signedIn()
        backend.setSubscribed("reader@mail.example.com", true)

        assertEquals("true", repository.checkSubscription("reader@mail.example.com").blockingGet())
    }

    @Test
    fun createdMissionIsReadBack() {
        val repository = signedIn()
        val created = repository.createMission(MissionUpdateBody("Morning run")).blockingGet()

        val missions = repository.getMissions().blockingGet()
        assertEquals(listOf(created.id to "Morning run"), missions.map { it.id to it.name })
    }

    @Test
    fun errorBodyReachesTheAppAsApiErrorOfItsType() {
        val repository = signedIn()

        val wrongPassword = repository.deleteAccount("not-it").blockingGet() as ApiError
        assertEquals(ApiError.Type.WRONG_PASSWORD, wrongPassword.type)
        // A refused refresh (bad credentials) is rewritten so that the user is signed out.
        val refused = repository.refreshToken(Token("old", "unknown")).error() as ApiError
        assertEquals(ApiError.Type.INVALID_TOKEN, refused.type)
        session.saveToken(Token("unknown", "unknown")).blockingAwait()
        val unknownToken = repository.getCourses().error() as ApiError
        assertEquals(ApiError.Type.INVALID_TOKEN, unknownToken.type)
    }

    @Test
    fun serverFailureReachesTheAppAsServerError() {
        val failing = MockWebServer()
        failing.enqueue(MockResponse().setResponseCode(500).setBody("""{"error":1000,"message":"Internal server error"}"""))
        failing.enqueue(MockResponse().setResponseCode(502).setBody("<html>Bad gateway</html>"))
        failing.start()
        try {
            session.saveToken(Token("any", "any")).blockingAwait()

            val repository = repository(failing.url("/").toString())

            val error = repository.getCourses().error() as ServerError
            assertEquals(1000, error.errorResponse?.error)
            val withoutBody = repository.getCourses().error() as ServerError
            assertEquals(null, withoutBody.errorResponse)
        } finally {
            failing.shutdown()
        }
    }
}
