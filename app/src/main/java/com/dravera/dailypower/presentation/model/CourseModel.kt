package com.dravera.dailypower.presentation.model

/**
 * What the paywall hands back to the screen that opened it.
 */
enum class CourseModel { SUCCESS, CANCEL }
