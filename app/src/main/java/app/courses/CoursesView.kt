/*
 * Declares what a presenter can tell the courses screen to do, from filling the course list and
 * selection to driving the welcome video's player; CoursesViewState implements every call and
 * forwards it to the attached view.
 */
package app.courses

import app.model.CourseModel
import app.model.PlayerInfoModel
import app.model.WelcomeVideoModel
import app.view.ProgressErrorView

/**
 * The courses tab: the course tabs, the selected course's video and plans, and the pinned welcome
 * video with its inline player.
 */
interface CoursesView : ProgressErrorView {

    fun stopPlayback()

    fun playVideo(url: String)

    fun showPlayer(visible: Boolean)

    fun updatePlayerState(playerInfoModel: PlayerInfoModel)

    fun hidePlayer()

    fun showCourses(courses: List<CourseModel>)

    fun showSelectedCourse(courseModel: CourseModel)

    fun bind(data: WelcomeVideoModel)
}
