/*
 * Looks up the display symbol for an ISO currency code, logging and returning null when Currency
 * rejects the code.
 */
package app.util2

import android.util.Log
import java.util.Currency

class CurrencyUtils private constructor() {

    companion object {

        fun getCurrencySymbol(isoCode: String): String? {
            return try {
                val currency: Currency = Currency.getInstance(isoCode)
                currency.symbol
            } catch (illegalArgumentException: IllegalArgumentException) {
                // The exception message may be null, so fixed text is logged instead.
                Log.e(javaClass.simpleName, illegalArgumentException.message ?: "incorrect currency code")
                null
            }
        }
    }
}
