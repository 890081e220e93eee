/*
 * Holds the inputs CourseDataTransformer needs: the courses, the user's progress, whether a
 * subscription exists, and the selected course index.
 */
package app.mapper

import com.dravera.dailypower.domain.entity.progress.Progress
import com.dravera.dailypower.domain.entity.workout.CourseEntity

data class CourseData(
    val courses: List<CourseEntity>,
    val progress: Progress,
    val subscriptionExist: Boolean,
    val courseIndex: Int
)
