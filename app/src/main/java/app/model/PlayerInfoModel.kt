/*
 * Serializable playback state for one URL. update returns a new copy that keeps url.
 */
package app.model

import java.io.Serializable

data class PlayerInfoModel(
    val url: String,
    val position: Long,
    val isPlayed: Boolean,
) : Serializable {

    fun update(position: Long, isPlayed: Boolean): PlayerInfoModel =
        PlayerInfoModel(url, position, isPlayed)
}
