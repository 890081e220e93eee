/*
 * Describes a video item; videoUrl is required, and isPlaying is the only field that can change.
 */
package app.model

data class VideoModel(
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val videoUrl: String,
    var isPlaying: Boolean = false
)
