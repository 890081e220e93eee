/*
 * Wraps a ValueDelegate whose getter may yield null, turning a null into
 * MissingFragmentArgumentException naming the fragment class, the property and its Java type.
 */
package app.util2

import androidx.fragment.app.Fragment
import app.fragment.args.MissingFragmentArgumentException
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaType

class NonNullDelegate<T>(
    private val delegate: ValueDelegate<T?>
) {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        delegate.getValue(thisRef,property)
            ?: throw MissingFragmentArgumentException(
                thisRef.javaClass, property.name, property.returnType.javaType
            )
}
