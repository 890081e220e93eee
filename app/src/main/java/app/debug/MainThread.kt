/*
 * Supplies a lazily created main-looper Handler and a main-thread test; checkMainThread throws
 * IllegalStateException naming the calling thread when called off it.
 */
package app.debug

import android.os.Handler
import android.os.Looper

val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

fun isMainThread() = Looper.getMainLooper().thread === Thread.currentThread()

fun checkMainThread() {
  check(isMainThread()) { "Should be called from the main thread, not ${Thread.currentThread()}" }
}
