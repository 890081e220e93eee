/*
 * Adds an Accept-Language header to every request passing through the OkHttp chain. Its value is
 * computed once, when the companion object is initialized, from the default locale's language.
 */
package network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Automatically adds languages preference header.
 */
class AcceptLanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so an Accept-Language header already on the request stays alongside
        // this one.
        return chain.proceed(chain.request().newBuilder().addHeader("Accept-Language", acceptLanguage).build())
    }

    companion object {
        /**
         * For ru, be, kk, uk or md this prefers ru-US and falls back to en-US; any other language
         * gets en-ZW alone.
         */
        private val acceptLanguage =
            if (Locale.getDefault().language == "ru" || Locale.getDefault().language == "be" || Locale.getDefault().language == "kk" || Locale.getDefault().language == "uk" || Locale.getDefault().language == "md") {
                "ru-US;q=1.0, en-US;q=0.9"
            } else {
                "en-ZW;q=1.0"
            }
    }
}
