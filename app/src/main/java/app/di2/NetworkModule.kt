/*
 * Builds the HTTP clients and API proxies from two helpers: client() wraps one interceptor in a
 * new OkHttpClient, and retrofit() joins that client with a converter, the RxJava2 call adapter
 * and baseUrl. The provide*Retrofit methods choose the interceptor and converter, and the
 * provide*Service methods turn a given Retrofit into a proxy. The API chain runs TokenInterceptor,
 * provideTokenHttpClient, provideApiRetrofit, then provideDailyPowerApi. @JvmOverloads gives Java
 * callers a no-argument constructor that uses the default URL.
 */
package app.di2

import android.content.Context
import app.api.AuthService
import app.api.DailyPowerApi
import app.api.DailyPowerRepository
import app.api.RemoteApiRepository
import app.api.SubscriptionService
import com.squareup.moshi.Moshi
import network.interceptor.AcceptLanguageInterceptor
import network.interceptor.TokenHttpClient
import network.interceptor.TokenInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Three Retrofit clients on one server: AuthService and SubscriptionService send the
 * Accept-Language header only, DailyPowerApi also the bearer token. Every API path is relative, so
 * baseUrl must end in "/". It is a setting: this machine unless the system property
 * [BASE_URL_PROPERTY] or the constructor says otherwise.
 */
class NetworkModule @JvmOverloads constructor(
    private val baseUrl: String = System.getProperty(BASE_URL_PROPERTY, LOCAL_BASE_URL)
) {

    /**
     * The SubscriptionService client. Its one call answers plain text, read as a String.
     */
    fun provideSubscriptionRetrofit(context: Context, interceptor: AcceptLanguageInterceptor): Retrofit =
        retrofit(client(interceptor), ScalarsConverterFactory.create())

    /**
     * The AuthService client: JSON both ways and no token, since it is what issues one.
     */
    fun provideAuthRetrofit(
        context: Context,
        moshi: Moshi,
        interceptor: AcceptLanguageInterceptor
    ): Retrofit =
        retrofit(client(interceptor), MoshiConverterFactory.create(moshi))

    /**
     * Wraps a client carrying only the TokenInterceptor; provideApiRetrofit reads it back through
     * client.
     */
    fun provideTokenHttpClient(tokenInterceptor: TokenInterceptor): TokenHttpClient =
        TokenHttpClient(client(tokenInterceptor))

    /**
     * The DailyPowerApi client, on the token-carrying OkHttp client of the TokenHttpClient.
     */
    fun provideApiRetrofit(context: Context, moshi: Moshi, tokenHttpClient: TokenHttpClient): Retrofit =
        retrofit(tokenHttpClient.client, MoshiConverterFactory.create(moshi))

    fun provideAuthService(retrofit: Retrofit): AuthService =
        retrofit.create(AuthService::class.java)

    /**
     * The proxy keeps this Retrofit's base URL, client and converter, so the Retrofit passed in
     * decides the headers and body format.
     */
    fun provideDailyPowerApi(retrofit: Retrofit): DailyPowerApi =
        retrofit.create(DailyPowerApi::class.java)

    fun provideSubscriptionService(retrofit: Retrofit): SubscriptionService =
        retrofit.create(SubscriptionService::class.java)

    fun provideDailyPowerRepository(repository: RemoteApiRepository): DailyPowerRepository =
        repository

    /**
     * Every call makes a new OkHttpClient with its own connection pool and dispatcher, since no
     * built client is shared between the three Retrofits.
     */
    private fun client(interceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL not ending in "/". A
     * relative path such as a/b is appended to baseUrl, while one starting with "/" would replace
     * any path that baseUrl has.
     */
    private fun retrofit(client: OkHttpClient, converterFactory: Converter.Factory): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    companion object {
        // Read once by the default argument, when the no-argument constructor runs; setting the
        // property later leaves an existing module unchanged.
        const val BASE_URL_PROPERTY = "api.base.url"

        /**
         * The stand-in server's address on this machine (stub.backend.BackendServer on port 8080).
         */
        const val LOCAL_BASE_URL = "http://127.0.0.1:8080/"
    }
}
