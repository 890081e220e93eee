package td

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class z_2(private val socket: Socket) : d_2() {
    override fun t(cause: IOException?): IOException =
        SocketTimeoutException("timeout").apply {
            if (cause != null) initCause(cause)
        }

    override fun x() {
        try {
            socket.close()
        } catch (e: AssertionError) {
            // An AssertionError is logged only when o_2.c accepts it and is rethrown otherwise.
            // Any Exception from close is only logged.
            if (!o_2.c(e)) throw e
            p_2.a().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: Exception) {
            p_2.a().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
