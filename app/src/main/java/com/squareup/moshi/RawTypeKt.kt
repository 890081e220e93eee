/*
 * Gives any reflective Type a rawType() shortcut to its erased class.
 */
@file:JvmName("s_2")

package com.squareup.moshi

import java.lang.reflect.Type

/**
 * Delegates to Types.getRawType, so a List<String> type yields List.
 */
fun Type.rawType(): Class<*> = Types.getRawType(this)
