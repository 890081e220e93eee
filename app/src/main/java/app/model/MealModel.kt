/*
 * A meal summary: id, nullable title and nullable image link.
 */
package app.model

data class MealModel(val id: Int, val title: String?, val imgLink: String?)
