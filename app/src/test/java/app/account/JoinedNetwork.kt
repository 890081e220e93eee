package app.account

import android.content.Context
import api.json.JsonResponseConverter
import app.api.AuthService
import app.api.DailyPowerRepository
import app.api.RemoteApiRepositoryFactory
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
import com.dravera.dailypower.data.request.Credentials
import data.cache.InMemoryDataCache
import network.interceptor.AcceptLanguageInterceptor
import network.interceptor.TokenInterceptor
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendServer

/** The network layer, session store and cache joined as the program joins them, on the stand-in server. */
class JoinedNetwork(baseUrl: String? = null) {
    val backend = BackendServer(0).apply { start() }
    val context: Context = RuntimeEnvironment.getApplication()
    val session = PreferencesSessionStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
    val cache = InMemoryDataCache()
    val authService: AuthService
    val api: DailyPowerRepository

    init {
        val module = NetworkModule(baseUrl ?: backend.url())
        val storage = AppModule3()
        val moshi = storage.provideMoshi()
        val language = AcceptLanguageInterceptor()
        authService = AuthServiceFactory.provideInstance(module,
            MoshiHttpClientFactory.provideInstance(module, context, moshi, language))
        val secured = RepositoryFactory.provideRepository(module, DatabaseFactory.provideDatabase(module, context, moshi,
            ClientConfigFactory.provideClientConfig(module, TokenInterceptor(session))))
        val subscriptions = SubscriptionServiceFactory.provideInstance(module,
            HttpClientFactory.provideInstance(module, context, language))
        val reader = MapperFactory.provideMapper(storage, JsonResponseConverter(moshi))
        api = DailyPowerRepositoryFactory.provideInstance(module,
            RemoteApiRepositoryFactory.newInstance(context, authService, secured, subscriptions, reader))
    }

    /** Registers on the server and keeps the e-mail and the issued token in the session store. */
    fun signIn(email: String = EMAIL) {
        session.saveEmail(email).blockingAwait()
        session.saveToken(authService.register(Credentials(email, PASSWORD)).blockingGet()).blockingAwait()
    }

    fun stop() = backend.stop()

    companion object {
        const val EMAIL = "reader@mail.example.com"
        const val PASSWORD = "secret1"
    }
}
