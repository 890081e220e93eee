/*
 * Joins ints into one key with underscores, e.g. 3, 17 gives "3_17".
 */
package app.util2

fun joinIds(vararg ids: Int): String {
    return ids
        .map { id -> id.toString() }
        .joinToString("_")
}
