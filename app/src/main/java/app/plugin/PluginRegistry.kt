/*
 * Builds the PluginHost on the first getPlugins call and returns that host's plugin list.
 */
package app.plugin

import app.pluginhost.PluginHost

object PluginRegistry {
    private val host by lazy(LazyThreadSafetyMode.NONE) { PluginHost.create() }

    @JvmStatic
    fun getPlugins(): List<PopupFocusListener> = host.plugins
}
