/*
 * Holds a welcome video's name, sub-name, description, preview and video strings.
 */
package com.dravera.dailypower.domain.entity.workout

class WelcomeVideoEntity(
    val name: String,
    val subName: String,
    val videoPreview: String,
    val video: String,
    val description: String
)
