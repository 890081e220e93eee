package app.auth2

import androidx.core.content.edit
import app.storage.AppDatabase
import com.dravera.dailypower.data.response.Token
import hb.b_2
import hb.j_2
import hb.q_2

class PreferencesSessionStore(private val preferences: AppDatabase) : PreferencesService {

    private var token: Token? = null

    override fun saveLogin(login: String): b_2 {
        return b_2.q {
            preferences.edit {
                putString("login", login)
            }
        }
    }

    override fun getLogin(): j_2<String?> {
        return j_2.e { preferences.getString("login", null) }
    }

    override fun saveToken(token: Token): b_2 {
        return b_2.q {
            preferences.edit {
                putString("access_token", token.token)
                putString("refresh_token", token.refresh_token)
            }
            // The cache is updated too, so getToken returns the new token without rereading.
            setToken(token)
        }

    }

    /**
     * Preferences are read only while nothing is cached. Both tokens must exist; otherwise null is
     * returned and the next call reads again.
     */
    override fun getToken(): Token? {
        if (token == null) {
            val accessToken = preferences.getString("access_token", null)
            val refreshToken = preferences.getString("refresh_token", null)
            if (accessToken != null && refreshToken != null) {
                token = Token(accessToken, refreshToken)
            }
        }
        return token

    }

    /**
     * Only checks that both tokens are stored, not that they are still valid.
     */
    override fun isLoggedIn(): Boolean {
        return getToken() != null
    }

    fun setToken(token: Token?) {
        this.token = token
    }

    override fun clearTokens(): b_2 {
        return b_2.q {
            preferences.edit {
                remove("access_token")
                remove("refresh_token")
            }
            // Without resetting the cache, getToken would keep returning the cleared token.
            setToken(null)
        }
    }

    override fun getCourseIndex(): q_2<Int> {
        return q_2.o { preferences.getInt("course_index", 0) }
    }

    /**
     * A missing key counts as a first run; sound likewise defaults to enabled.
     */
    override fun isFirstRun(): q_2<Boolean> {
        return q_2.o { preferences.getBoolean("first_run", true) }
    }

    override fun markFirstRunDone(): b_2 {
        return b_2.o { preferences.edit { putBoolean("first_run", false) } }
    }

    override fun saveCourseIndex(index: Int): b_2 {
        return b_2.q { preferences.edit { putInt("course_index", index) } }
    }

    override fun disableSound(): b_2 {
        return b_2.q { preferences.edit { putBoolean("enabled_sound", false) } }
    }

    override fun enableSound(): b_2 {
        return b_2.q { preferences.edit { putBoolean("enabled_sound", true) } }
    }

    override fun getSoundEnabled(): q_2<Boolean> {
        return q_2.o { preferences.getBoolean("enabled_sound", true) }
    }

}
