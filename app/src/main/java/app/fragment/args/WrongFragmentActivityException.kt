/*
 * Runtime exception for a fragment that sits in an activity other than the expected class; its
 * message names both.
 */
package app.fragment.args

import androidx.fragment.app.Fragment

class WrongFragmentActivityException(
    fragment: Fragment,
    expectedActivityClass: Class<*>
) : RuntimeException(
    "Fragment ${fragment.javaClass.name} has to be added to ${expectedActivityClass.name} " +
        "but it added to ${fragment.activity}"
)
