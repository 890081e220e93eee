/*
 * Exception type that wraps an IllegalAccessException as its cause.
 */
package app.error

class AccessFailure(cause: IllegalAccessException) : Exception(cause)
