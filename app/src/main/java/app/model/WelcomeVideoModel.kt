/*
 * Holds welcome video data with no default values; isPlaying is its only mutable field.
 */
package app.model

data class WelcomeVideoModel(
    val title: String,
    val description: String,
    val videoUrl: String,
    val image: String,
    val shortDescription: String,
    var isPlaying: Boolean
)
