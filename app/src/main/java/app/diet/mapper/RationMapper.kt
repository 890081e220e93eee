/*
 * Maps the diet DTO tree into domain entities on three levels, ration to meals to dishes, and each
 * level calls the next through map. Every field other than id is copied unchanged.
 */
package app.diet.mapper

import app.diet.dto.MealDto
import app.diet.dto.PortionDto
import app.diet.dto.RationDto
import com.dravera.dailypower.domain.entity.nutrition.DishEntity
import com.dravera.dailypower.domain.entity.nutrition.MealEntity
import com.dravera.dailypower.domain.entity.nutrition.RationEntity

/**
 * A ration's portions become its meals and a portion's meals its dishes. A missing id reads as 0.
 */
fun RationDto.toEntity() = RationEntity(
    id = id ?: 0,
    name = name,
    description = description,
    videoPreview = videoPreview,
    video = video,
    meals = portions?.map { it.toMealEntity() }
)

/**
 * As in the ration mapping, a null meals list stays null in dishes instead of becoming empty,
 * while an empty list maps to an empty list.
 */
fun PortionDto.toMealEntity() = MealEntity(
    id = id ?: 0,
    name = name,
    image = image,
    dishes = meals?.map { it.toDishEntity() }
)

fun MealDto.toDishEntity() = DishEntity(
    id = id ?: 0,
    name = name,
    description = description,
    calories = calories,
    image = image,
    videoPreview = videoPreview,
    video = video
)
