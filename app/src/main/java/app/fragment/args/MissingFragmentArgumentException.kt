/*
 * Runtime exception whose message names the fragment class, the missing non-null argument and its
 * expected type.
 */
package app.fragment.args

import androidx.fragment.app.Fragment
import java.lang.reflect.Type

class MissingFragmentArgumentException(
    fragmentClass: Class<in Fragment>,
    argumentName: String,
    argumentClass: Type
) : RuntimeException(
    "Fragment ${fragmentClass.name} must contain non-null argument $argumentName : $argumentClass"
)
