package app.util2

import java.math.BigDecimal
import java.math.RoundingMode

/** This value rounded half up to [decimals] places, e.g. 2.4049.round(2) = 2.4. */
fun Double.round(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
