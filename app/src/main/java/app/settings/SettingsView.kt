package app.settings

import android.net.Uri
import app.view.WorkoutTimerView

/**
 * The settings screen: the version text, the reminder switch and rows, and the support page.
 */
interface SettingsView : WorkoutTimerView {
    fun showVersion(versionName: String)

    fun showNotificationStatus(notifications: Boolean, workout: Boolean, dayAim: Boolean)

    fun openUrl(uriUrl: Uri)
}
