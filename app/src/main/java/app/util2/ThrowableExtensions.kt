/*
 * Sorts failures: failed host lookups and socket timeouts count as network errors, and ServerError
 * instances as server errors.
 */
package app.util2

import com.dravera.dailypower.data.exception.ServerError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isNetworkError(): Boolean {
    return this is UnknownHostException
            || this is SocketTimeoutException
}

fun Throwable.isServerError(): Boolean {
    return this is ServerError
}
