/*
 * Implements ExerciseSetView by turning each call into a named command through
 * CommandViewState.command. That call receives a strategy class and a lambda that replays the same
 * call on a given view. The provider class below creates one view state per request.
 */
package app.exerciseset

import app.base.CommandViewState
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dravera.dailypower.domain.entity.workout.ExerciseSetRangeEntity

class ExerciseSetViewState : CommandViewState<ExerciseSetView>(), ExerciseSetView {

    override fun setTitle(stringRes: Int) =
        command("setTitle", AddToEndSingleTagStrategy::class.java) { it.setTitle(stringRes) }

    override fun showWeightRange(entity: ExerciseSetRangeEntity) =
        command("showWeightRange", AddToEndSingleTagStrategy::class.java) { it.showWeightRange(entity) }

    override fun showRepRange(entity: ExerciseSetRangeEntity) =
        command("showRepRange", AddToEndSingleTagStrategy::class.java) { it.showRepRange(entity) }

    /**
     * dismiss uses OneExecutionStateStrategy while the other three use AddToEndSingleTagStrategy,
     * so a dismissal is delivered once instead of being kept for later views.
     */
    override fun dismiss() =
        command("dismiss", OneExecutionStateStrategy::class.java) { it.dismiss() }
}

/** ExerciseSetPresenter's view state for MoxyReflector. */
class ExerciseSetViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = ExerciseSetViewState()
}
