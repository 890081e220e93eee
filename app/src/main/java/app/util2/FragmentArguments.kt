/*
 * Chooses a Bundle getter from the reified type T once, when the delegate is created, and wraps it
 * in a ValueDelegate passed to NonNullDelegate.
 */
package app.util2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.fragment.args.UnsupportedFragmentArgumentException

/**
 * A property read from the fragment's arguments under [key]; reading it when the argument is
 * missing throws MissingFragmentArgumentException.
 */
inline fun <reified T> Fragment.argument(key: String) = NonNullDelegate(
    when (T::class) {
        // getInt, getBoolean, getFloat and getLong return a default instead of null for a missing
        // key, so for these types only a null arguments bundle yields null.
        Int::class -> ValueDelegate { arguments?.getInt(key) as? T }
        String::class -> ValueDelegate { arguments?.getString(key) as? T }
        Boolean::class -> ValueDelegate { arguments?.getBoolean(key) as? T }
        Float::class -> ValueDelegate { arguments?.getFloat(key) as? T }
        Long::class -> ValueDelegate { arguments?.getLong(key) as? T }
        CharSequence::class -> ValueDelegate { arguments?.getCharSequence(key) as? T }
        else -> {
            // Any other T must be Parcelable; otherwise the exception is thrown when the delegate
            // is created, not when it is read.
            if (!Parcelable::class.java.isAssignableFrom(T::class.java)) {
                throw UnsupportedFragmentArgumentException(T::class)
            }
            ValueDelegate { arguments?.getParcelable<Parcelable>(key) as? T }
        }
    }
)
