/*
 * Builds the app's real network objects by hand against a local BackendServer, for tests that need
 * the whole path from repository to server. The session store and the in-memory cache are public
 * so that tests can inspect them or pass them to repositories. signIn must run before any call
 * that needs a token, and stop shuts down the server.
 */
package app.account

import android.content.Context
import api.json.JsonResponseConverter
import app.api.AuthService
import app.api.DailyPowerRepository
import app.api.RemoteApiRepositoryFactory
import app.auth2.PreferencesSessionStore
import app.di2.JsonModule
import app.di2.AuthServiceFactory
import app.di2.TokenHttpClientFactory
import app.di2.DailyPowerRepositoryFactory
import app.di2.ApiRetrofitFactory
import app.di2.SubscriptionRetrofitFactory
import app.di2.TypedReaderFactory
import app.di2.AuthRetrofitFactory
import app.di2.NetworkModule
import app.di2.DailyPowerApiFactory
import app.di2.SubscriptionServiceFactory
import com.dravera.dailypower.data.request.Credentials
import data.cache.InMemoryDataCache
import network.interceptor.AcceptLanguageInterceptor
import network.interceptor.TokenInterceptor
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendServer

/** The network layer, session store and cache joined as the program joins them, on the stand-in server. */
class JoinedNetwork(baseUrl: String? = null) {
    /**
     * The server starts even when a baseUrl is given, so stop always has a server to shut down.
     */
    val backend = BackendServer(0).apply { start() }
    val context: Context = RuntimeEnvironment.getApplication()
    val session = PreferencesSessionStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    val cache = InMemoryDataCache()
    val authService: AuthService
    val api: DailyPowerRepository

    init {
        // A given baseUrl takes the place of the local server's address.
        val module = NetworkModule(baseUrl ?: backend.url())
        val storage = JsonModule()
        val moshi = storage.provideMoshi()
        val language = AcceptLanguageInterceptor()
        // The auth and subscription clients get only the Accept-Language interceptor; the main API
        // client alone gets the token interceptor that reads the session store.
        authService = AuthServiceFactory.provideInstance(module,
            AuthRetrofitFactory.provideInstance(module, context, moshi, language))
        val secured = DailyPowerApiFactory.provideInstance(module, ApiRetrofitFactory.provideInstance(module, context, moshi,
            TokenHttpClientFactory.provideInstance(module, TokenInterceptor(session))))
        val subscriptions = SubscriptionServiceFactory.provideInstance(module,
            SubscriptionRetrofitFactory.provideInstance(module, context, language))
        val reader = TypedReaderFactory.provideInstance(storage, JsonResponseConverter(moshi))
        api = DailyPowerRepositoryFactory.provideInstance(module,
            RemoteApiRepositoryFactory.newInstance(context, authService, secured, subscriptions, reader))
    }

    /** Registers on the server and keeps the e-mail and the issued token in the session store. */
    fun signIn(email: String = EMAIL) {
        // The e-mail is saved before registering, and both saves block until they finish, so a
        // test can read the session right after signIn.
        session.saveEmail(email).blockingAwait()
        session.saveToken(authService.register(Credentials(email, PASSWORD)).blockingGet()).blockingAwait()
    }

    fun stop() = backend.stop()

    companion object {
        const val EMAIL = "reader@mail.example.com"
        const val PASSWORD = "secret1"
    }
}
