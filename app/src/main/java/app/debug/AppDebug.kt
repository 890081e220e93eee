/*
 * Reports whether the application's flags mark it as a debuggable build.
 */
package app.debug

import android.app.Application
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE

fun Application.isDebuggableBuild() = applicationInfo.flags and FLAG_DEBUGGABLE != 0
