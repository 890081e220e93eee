/*
 * Persists the login email, the auth token pair and a few app settings in SharedPreferences. Most
 * reads and writes are wrapped as RxJava sources, so they run only when subscribed. The token pair
 * is also cached in memory: getToken fills the cache from preferences on first use, while
 * saveToken and removeUserData update preferences and then the cache. isAuthorized therefore
 * reflects a save or removal only after that Completable has run.
 */
package app.auth2

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dravera.dailypower.data.response.Token
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class PreferencesSessionStore(private val preferences: SharedPreferences) : PreferencesService {

    /**
     * In-memory copy of the token pair; null means either not loaded yet or no stored pair, so
     * getToken re-reads preferences while it stays null.
     */
    private var token: Token? = null

    override fun saveEmail(email: String): Completable {
        return Completable.fromRunnable {
            preferences.edit {
                putString("login", email)
            }
        }
    }

    override fun getLogin(): Maybe<String?> {
        return Maybe.fromCallable { preferences.getString("login", null) }
    }

    override fun saveToken(token: Token): Completable {
        return Completable.fromRunnable {
            preferences.edit {
                putString("access_token", token.token)
                putString("refresh_token", token.refresh_token)
            }
            setToken(token)
        }

    }

    override fun getToken(): Token? {
        if (token == null) {
            val accessToken = preferences.getString("access_token", null)
            val refreshToken = preferences.getString("refresh_token", null)
            // Both keys must be present; an access token stored without a refresh token yields
            // null and leaves the cache empty.
            if (accessToken != null && refreshToken != null) {
                token = Token(accessToken, refreshToken)
            }
        }
        return token

    }

    override fun isAuthorized(): Boolean {
        return getToken() != null
    }

    /**
     * Changes only the cached value, not preferences.
     */
    fun setToken(token: Token?) {
        this.token = token
    }

    override fun removeUserData(): Completable {
        return Completable.fromRunnable {
            preferences.edit {
                remove("access_token")
                // The saved login is kept; only the token pair and its cache are cleared.
                remove("refresh_token")
            }
            setToken(null)
        }
    }

    override fun getCourseId(): Single<Int> {
        return Single.fromCallable { preferences.getInt("course_index", 0) }
    }

    override fun isFirstLaunch(): Single<Boolean> {
        return Single.fromCallable { preferences.getBoolean("first_run", true) }
    }

    override fun disableFirstLaunch(): Completable {
        return Completable.fromAction { preferences.edit { putBoolean("first_run", false) } }
    }

    override fun saveCourseId(index: Int): Completable {
        return Completable.fromRunnable { preferences.edit { putInt("course_index", index) } }
    }

    override fun disableSound(): Completable {
        return Completable.fromRunnable { preferences.edit { putBoolean("enabled_sound", false) } }
    }

    override fun enableSound(): Completable {
        return Completable.fromRunnable { preferences.edit { putBoolean("enabled_sound", true) } }
    }

    override fun getSoundEnabled(): Single<Boolean> {
        return Single.fromCallable { preferences.getBoolean("enabled_sound", true) }
    }

}
