/*
 * Declares the four calls that ExerciseSetViewState records and forwards to the view. The title
 * arrives as an Int string resource id, and both pickers get their range as an
 * ExerciseSetRangeEntity.
 */
package app.exerciseset

import com.arellomobile.mvp.MvpView
import com.dravera.dailypower.domain.entity.workout.ExerciseSetRangeEntity

/**
 * The set-result sheet: a title, the weight and repetition pickers, and closing it.
 */
interface ExerciseSetView : MvpView {

    fun setTitle(stringRes: Int)

    fun showWeightRange(entity: ExerciseSetRangeEntity)

    fun showRepRange(entity: ExerciseSetRangeEntity)

    fun dismiss()
}
