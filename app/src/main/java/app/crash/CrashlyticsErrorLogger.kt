/*
 * Passes error throwables to Firebase Crashlytics as recorded non-fatal exceptions, implementing
 * the crash-reporting interface.
 */
package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsErrorLogger (
    private val firebaseCrashlytics: FirebaseCrashlytics
) : CrashReporter {

    override fun logError(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

}
