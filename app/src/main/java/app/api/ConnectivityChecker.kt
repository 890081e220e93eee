/*
 * Declares one synchronous yes-or-no check of the current connection state.
 */
package app.api

/**
 * Whether the device is online now.
 */
interface ConnectivityChecker {
    fun isConnected(): Boolean
}
