/*
 * Hands out increasing ints from an atomic counter; the first call returns 1001.
 */
package app.util2

import java.util.concurrent.atomic.AtomicInteger

/**
 * Request codes for results handed back through the navigator: each call gives a code no other
 * caller has.
 */
object RequestCodes {
    private val lastCode = AtomicInteger(1000)

    fun next(): Int = lastCode.incrementAndGet()
}
