/*
 * A meal's id, its nullable title and the list of its dishes.
 */
package app.model

data class MealDetailModel(val id: Int, val title: String?, val dishes: List<DishModel>)
