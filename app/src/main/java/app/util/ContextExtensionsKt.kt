package app.util

import android.content.Context
import gd.b0_2

/**
 * Returns the receiver unchanged; the context argument is never read.
 */
fun b0_2.a_2.applyContext(context: Context): b0_2.a_2 = this
