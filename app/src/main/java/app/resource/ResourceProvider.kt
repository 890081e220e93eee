/*
 * One-method interface that ContextResourceProvider implements over a Context.
 */
package app.resource

/**
 * Strings for code that has no Context of its own.
 */
interface ResourceProvider {
    fun getString(resId: Int): String
}
