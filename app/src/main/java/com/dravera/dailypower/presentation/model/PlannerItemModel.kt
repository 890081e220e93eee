/*
 * Base type for planner rows; State names a row's two modes.
 */
package com.dravera.dailypower.presentation.model

/**
 * A row of the missions or tasks list, shown as it is (PROVIDE) or in its edit form (EDIT).
 */
abstract class PlannerItemModel {
    enum class State { PROVIDE, EDIT }
}
