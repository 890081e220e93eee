/*
 * Contract the settings presenter drives; SettingsViewState records each of these calls alongside
 * the inherited progress and error calls.
 */
package app.settings

import android.net.Uri
import app.view.ProgressErrorView

/**
 * The settings screen: the version text, the reminder switch and rows, and the support page.
 */
interface SettingsView : ProgressErrorView {
    fun showVersion(versionName: String)

    fun showNotificationStatus(notifications: Boolean, workout: Boolean, dayAim: Boolean)

    fun openUrl(uriUrl: Uri)
}
