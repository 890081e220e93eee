/*
 * Queues each CoursesView call as a Moxy command so it reaches whichever view is attached, now or
 * later. Commands built with OneExecutionStateStrategy (stopPlayback, playVideo,
 * updatePlayerState, hidePlayer) run once and are then dropped. Those with
 * AddToEndSingleTagStrategy (showPlayer, showCourses, showSelectedCourse, bind) stay in the state,
 * only the latest per tag, and replay when a view attaches again, such as a recreated one.
 */
package app.courses

import app.base.TimerViewState
import app.model.CourseModel
import app.model.PlayerInfoModel
import app.model.WelcomeVideoModel
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class CoursesViewState : TimerViewState<CoursesView>(), CoursesView {

    override fun stopPlayback() =
        command("stopPlayback", OneExecutionStateStrategy::class.java) { it.stopPlayback() }

    override fun playVideo(url: String) =
        command("playVideo", OneExecutionStateStrategy::class.java) { it.playVideo(url) }

    /**
     * The visible flag is kept, so a view attaching later sees the last value passed here.
     */
    override fun showPlayer(visible: Boolean) =
        command("showPlayer", AddToEndSingleTagStrategy::class.java) { it.showPlayer(visible) }

    override fun updatePlayerState(playerInfoModel: PlayerInfoModel) =
        command("updatePlayerState", OneExecutionStateStrategy::class.java) { it.updatePlayerState(playerInfoModel) }

    override fun hidePlayer() =
        command("hidePlayer", OneExecutionStateStrategy::class.java) { it.hidePlayer() }

    override fun showCourses(courses: List<CourseModel>) =
        command("showCourses", AddToEndSingleTagStrategy::class.java) { it.showCourses(courses) }

    override fun showSelectedCourse(courseModel: CourseModel) =
        command("showSelectedCourse", AddToEndSingleTagStrategy::class.java) { it.showSelectedCourse(courseModel) }

    override fun bind(data: WelcomeVideoModel) =
        command("bind", AddToEndSingleTagStrategy::class.java) { it.bind(data) }
}

/** CoursesPresenter's view state for MoxyReflector. */
class CoursesViewStateProvider : ViewStateProvider() {
    /**
     * Returns a new CoursesViewState on every call, with no commands saved yet.
     */
    override fun getViewState(): MvpViewState<*> = CoursesViewState()
}
