package network.interceptor

import okhttp3.OkHttpClient

/**
 * The OkHttp client of the secured API, which NetworkModule builds around the TokenInterceptor and
 * hands to the Retrofit that DailyPowerApi is made from.
 */
class TokenHttpClient(val client: OkHttpClient)
