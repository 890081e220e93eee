package app.mapper

import app.mapping.Mapper
import app.model.WelcomeVideoModel
import com.dravera.dailypower.domain.entity.workout.WelcomeVideoEntity

class WelcomeVideoMapper : Mapper<WelcomeVideoEntity, WelcomeVideoModel> {
    override fun invoke(entity: WelcomeVideoEntity): WelcomeVideoModel {
        // Fields pass through unchanged; a model built here starts out not playing.
        return WelcomeVideoModel(
            entity.name,
            entity.description,
            entity.video,
            entity.videoPreview,
            entity.subName,
            isPlaying = false
        )
    }
}
