/*
 * Records a suppressed exception with the built-in Throwable.addSuppressed when the Android SDK
 * level, read once by reflection, is 19 or higher or unknown; otherwise it defers to the parent
 * strategy.
 */
package app.compat

import app.platform.PlatformStrategy

open class SuppressionAwareStrategy : PlatformStrategy() {

    private val version get() = SdkVersionHolder.SDK_INT

    private fun isAtLeastSdk(version: Int): Boolean {
        // An unknown version (null) counts as new enough, so runtimes other than Android take the
        // built-in path.
        return this.version == null || this.version!! >= version
    }

    override fun addSuppressed(cause: Throwable, throwable: Throwable) {
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(throwable)
        } else {
            super.addSuppressed(cause, throwable)
        }
    }

    private object SdkVersionHolder {
        /**
         * Computed once, on first access; a missing class, a non-Int field or a value of zero or
         * less all yield null.
         */
        val SDK_INT: Int? = run {
            val sdkVersion: Int? = try {
                val buildClass = Class.forName("android.os.Build\$VERSION")
                buildClass.getField("SDK_INT").get(null) as? Int
            } catch (throwable: Throwable) {
                null
            }

            if (sdkVersion != null && sdkVersion > 0) {
                sdkVersion
            } else {
                null
            }
        }
    }
}
