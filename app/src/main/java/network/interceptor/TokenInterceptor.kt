/*
 * Adds a bearer Authorization header, taken from the stored token, to each request before passing
 * it on. For languages outside the ru, be, kk, uk and md list it also adds an en-ZW
 * Accept-Language header.
 */
package network.interceptor

import app.auth2.PreferencesService
import com.dravera.dailypower.data.exception.TokenAbsenceException
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class TokenInterceptor(private val preferences: PreferencesService) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // With no stored token the request is never sent, and the exception carries the request's
        // encoded path.
        val token = preferences.token ?: throw TokenAbsenceException(chain.request().url().encodedPath())
        // For these five languages this interceptor adds no Accept-Language header.
        val request = if (Locale.getDefault().language == "ru" || Locale.getDefault().language == "be" || Locale.getDefault().language == "kk" || Locale.getDefault().language == "uk" || Locale.getDefault().language == "md") {
            chain.request().newBuilder()
        } else {
            chain.request().newBuilder().addHeader("Accept-Language", "en-ZW;q=1.0")
        }.addHeader("Authorization", "Bearer ${token.token}").build()
        return chain.proceed(request)
    }

    companion object
}
