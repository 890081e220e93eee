/*
 * Dish details; every field is nullable and defaults to an empty string.
 */
package app.model

data class DishModel(
    val title: String? = "",
    val imgLink: String? = "",
    val desc: String? = "",
    val caloricity: String? = "",
    val video: String? = "",
)
