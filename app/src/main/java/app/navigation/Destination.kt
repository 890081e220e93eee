/*
 * Defines a closed set of navigation targets: objects stand for screens opened without input, and
 * data classes carry the values a screen is opened with. Because the class is sealed, a `when`
 * over Destination can be checked for covering every case.
 */
package app.navigation

import com.dravera.dailypower.presentation.model.CalendarTransitionModel
import com.dravera.dailypower.presentation.model.PlanModel
import app.model.PlayerInfoModel

sealed class Destination {
    /**
     * Both fields default to null, so PlannerTasks() with no arguments is a valid target.
     */
    data class PlannerTasks(
        val missionId: Int? = null,
        val title: String? = null
    ) : Destination()

    object Main : Destination()
    object Enter : Destination()
    object Reason : Destination()
    object Settings : Destination()
    object NotificationSettings : Destination()
    object NotificationSettings2 : Destination()
    object Nutrition : Destination()
    object Missions : Destination()
    object Courses : Destination()
    object DeleteAccount : Destination()
    object Profile : Destination()
    object Welcome : Destination()
    object Market : Destination()

    /**
     * Generated equality compares the title through CharSequence.equals, which compares content
     * for String but not for every CharSequence type.
     */
    data class Meal(val id: Int, val title: CharSequence?) : Destination()
    data class DetailsCourse(
        val planModel: PlanModel,
        val currentCourseId: Int,
        val isFree: Boolean,
    ) : Destination()

    data class Exercise(
        val courseId: Int,
        val planId: Int,
        val weekId: Int,
        val dayIndex: Int,
        val trainingCategoryId: Int,
        val trainingCategoryTitle: String,
    ) : Destination()

    data class Calendar(
        val model: CalendarTransitionModel
    ) : Destination()

    data class Video(val playerInfoModel: PlayerInfoModel) : Destination()

    /**
     * Both fields are nullable with null defaults, so an empty Login() is allowed.
     */
    data class Login(
        val login: CharSequence? = null,
        val pass: CharSequence? = null
    ) : Destination()

    data class Registration(
        val login: CharSequence? = null,
        val pass: CharSequence? = null
    ) : Destination()

    data class RestorePassword(val login: CharSequence? = null) : Destination()

    /**
     * Subscriptions() leaves this flag false unless the caller passes true.
     */
    data class Subscriptions(val availableBackNavigation: Boolean = false) : Destination()
    data class Agreement(val title: CharSequence, val url: String) : Destination()
    data class Youtube(val url: String) : Destination()
}
