package app.debug

import android.app.Application
import app.leak.LeakListener

object LeakCanaryHooks {
    // Uses LeakCanary when it is on the classpath, otherwise a no-op hook
    val leakListener: (Application) -> Unit by lazy {
        // Any failure, including a missing class or a failed cast, falls back to the no-op hook.
        try {
            Class.forName("leakcanary.internal.InternalLeakCanary")
                .getDeclaredField("INSTANCE")
                .get(null) as (Application) -> Unit

        } catch (t: Throwable) {
            NoOpLeakHook
        }
    }

    object NoOpLeakHook : (Application) -> Unit, LeakListener {
        override fun clear() {
            // nothing to clear
        }

        override fun invoke(application: Application) {
            // nothing to do
        }
    }
}
