/*
 * A one-call sink for throwables; ApplicationModule binds it to a Crashlytics-backed logger.
 */
package app.crash

/**
 * Where the app reports errors it did not expect.
 */
interface CrashReporter {
    fun logError(throwable: Throwable)
}
