/*
 * Runtime exception that names a class unsupported as a fragment argument type.
 */
package app.fragment.args

import kotlin.reflect.KClass

class UnsupportedFragmentArgumentException(wrongClass: KClass<*>) : RuntimeException(
    "Class $wrongClass is not supported as fragment argument"
)
