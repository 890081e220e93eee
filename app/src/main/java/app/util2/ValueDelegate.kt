/*
 * Property delegate for fragments that calls the getter again on every read and caches nothing.
 */
package app.util2

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ValueDelegate<T>(private val getter: () -> T) {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        getter()
}
