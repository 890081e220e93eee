/*
 * Header data for a reason; only video is nullable. The secondary constructor copies id, name,
 * video, description and videoPreview from a ReasonEntity.
 */
package app.model

import com.dravera.dailypower.domain.entity.reason.ReasonEntity

data class ReasonHeaderModel(
    val id: Int,
    val name: String,
    val video: String?,
    val description: String,
    val videoPreview: String,
) {
    constructor(reasonEntity: ReasonEntity) : this(
        id = reasonEntity.id,
        name = reasonEntity.name,
        video = reasonEntity.video,
        description = reasonEntity.description,
        videoPreview = reasonEntity.videoPreview,
    )
}
