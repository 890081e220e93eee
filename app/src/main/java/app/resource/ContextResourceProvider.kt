/*
 * Answers each ResourceProvider lookup by passing the id to the wrapped Context's getString.
 */
package app.resource

import android.content.Context

/**
 * The app's strings, read from its resources.
 */
class ContextResourceProvider(private val context: Context) : ResourceProvider {
    override fun getString(resId: Int): String = context.getString(resId)
}
