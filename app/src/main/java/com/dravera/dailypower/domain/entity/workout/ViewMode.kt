/*
 * The two display states the rest timer widget switches between.
 */
package com.dravera.dailypower.domain.entity.workout

enum class ViewMode {
    COLLAPSED, EXPANDED
}
