/*
 * Pairs a payload of generic type T with an Int type code; both count for equality.
 */
package app.model

data class NutritionModel<T>(
    val type: Int,
    val data: T,
) {
    companion object
}
