/*
 * Formats prices through a new DecimalFormat, so separators follow the default locale.
 */
package app.util2

import java.text.DecimalFormat

object PriceUtils {

    /** The price with at most two decimals and none for a whole amount, e.g. 12.5 → "12.5", 299.0 → "299". */
    fun formatPrice(price: Double): String = DecimalFormat("0.##").format(price)
}
