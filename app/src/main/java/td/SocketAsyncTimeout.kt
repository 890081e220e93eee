/*
 * Ends a blocked socket operation by closing the socket once its Okio timeout runs out.
 */
package td

import okio.AsyncTimeout
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException =
        SocketTimeoutException("timeout").apply {
            if (cause != null) initCause(cause)
        }

    override fun timedOut() {
        try {
            // Closing the socket makes any read or write that is waiting on it fail, which frees
            // the thread that hit the timeout.
            socket.close()
        } catch (e: AssertionError) {
            // An AssertionError is logged only when it is Android's getsockname error and is
            // rethrown otherwise. Any Exception from close is only logged.
            if (!e.isAndroidGetsocknameError) throw e
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
