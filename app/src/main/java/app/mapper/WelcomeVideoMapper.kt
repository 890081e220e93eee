package app.mapper

import app.mapping.Mapper
import app.model.WelcomeVideoModel
import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity

class WelcomeVideoMapper : Mapper<WelcomeVideoEntity, WelcomeVideoModel> {
    override fun invoke(entity: WelcomeVideoEntity): WelcomeVideoModel {
        // Fields pass through unchanged; models built here are never preview-only.
        return WelcomeVideoModel(
            entity.name,
            entity.description,
            entity.video,
            entity.videoPreview,
            entity.subName,
            isPreviewOnly = false
        )
    }
}
