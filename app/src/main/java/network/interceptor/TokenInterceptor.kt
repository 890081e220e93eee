package network.interceptor

import app.auth2.PreferencesService
import com.dravera.dailypower.data.exception.TokenAbsenceException
import gd.f0_2
import gd.y_2
import java.util.Locale

/**
 * Every request sent through this chain carries the stored bearer token.
 */
class TokenInterceptor(private val preferences: PreferencesService) : Interceptor {
    override fun intercept(chain: y_2.a_2): f0_2 {
        // With no stored token, the request is never sent and the exception is thrown instead.
        val token = preferences.token ?: throw TokenAbsenceException(chain.h().j().d())
        // Requests in the listed locale languages get no Accept-Language header from this
        // interceptor.
        val request = if (Locale.getDefault().language == "ru" || Locale.getDefault().language == "be" || Locale.getDefault().language == "kk" || Locale.getDefault().language == "uk" || Locale.getDefault().language == "md") {
            chain.h().h()
        } else {
            chain.h().h().a("Accept-Language", "en-ZW;q=1.0")
        }.a("Authorization", "Bearer ${token.token}").b()
        return chain.a(request)
    }

    companion object
}
