/*
 * Builds the domain profile from the server's profile answer, copying the e-mail and the before
 * and after image values across as they are.
 */
package reason.mapper

import com.dravera.dailypower.data.response.profile.ProfileResponse
import com.dravera.dailypower.domain.entity.profile.ImagesEntity
import com.dravera.dailypower.domain.entity.profile.ProfileEntity

object ProfileMapper {

    fun toEntity(response: ProfileResponse) = ProfileEntity(
        email = response.email,
        images = ImagesEntity(
            before = response.images.before,
            after = response.images.after
        )
    )
}
