/*
 * Converts reason network responses into domain entities, copying each field by name; a reason's
 * motivations are converted one by one.
 */
package reason.mapper

import com.dravera.dailypower.data.response.reason.ReasonMotivationResponse
import com.dravera.dailypower.data.response.reason.ReasonResponse
import com.dravera.dailypower.domain.entity.reason.ReasonEntity
import com.dravera.dailypower.domain.entity.reason.ReasonMotivationEntity

fun ReasonResponse.toEntity() = ReasonEntity(
    id = id,
    name = name,
    motivations = motivations.map { it.toMotivationEntity() },
    video = video,
    description = description,
    videoPreview = videoPreview
)

/**
 * Copies id, video, sort, name and preview unchanged.
 */
fun ReasonMotivationResponse.toMotivationEntity() = ReasonMotivationEntity(
    id = id,
    video = video,
    sort = sort,
    name = name,
    videoPreview = videoPreview
)
