/*
 * Implements ConnectivityChecker with one system query per call. Nothing is cached, so each answer
 * reflects the network at that moment.
 */
package app.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.dravera.dailypower.app.DailyPowerApp

/**
 * Asks the system's ConnectivityManager, through the application, whether a network with
 * internet access is up.
 */
class SystemConnectivityChecker(private val app: DailyPowerApp) : ConnectivityChecker {

    override fun isConnected(): Boolean {
        // A missing or unexpected service counts as offline.
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the active network's capabilities decide, and with no active network the
            // answer is false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // Older releases fall back to the deprecated NetworkInfo state.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
