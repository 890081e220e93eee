/*
 * Shows a bottom sheet where the user picks the weight and repetition count of an exercise set.
 * The TrainingModel travels in the fragment arguments, setupViews hands it to the presenter, and
 * the presenter calls back setTitle, showWeightRange and showRepRange to fill the view. The
 * confirm button sends both picker values to the presenter, and every dismissal asks the presenter
 * to publish the set as a result.
 */
package app.exerciseset

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.di.AppComponent2
import app.di2.AppModule
import com.dravera.next.R.id as ViewIds
import app.base.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravera.dailypower.domain.entity.workout.ExerciseSetRangeEntity
import com.dravera.dailypower.presentation.model.TrainingModel
import com.dravera.dailypower.presentation.view.MaterialNumberPicker

class ExerciseSetDialog : BaseBottomSheetFragment<ExerciseSetView>(), ExerciseSetView {

    lateinit var presenter: ExerciseSetPresenter

    companion object Factory {
        /**
         * Stores the model under "key_data", the key setupViews reads, so the model survives the
         * fragment being recreated.
         */
        fun newInstance(model: TrainingModel): ExerciseSetDialog {
            val dialog = ExerciseSetDialog()
            val args = Bundle().apply {
                putParcelable("key_data", model)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun getTheme(): Int = com.dravera.next.R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), getTheme())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.dravera.next.R.layout.fragment_exercise_set, container, false)
    }

    override fun injectDependencies() {
        // Builds the component only while presenter is unset, so repeated calls keep the same
        // presenter and its state.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun setupViews() {
        val trainingModel = arguments?.getParcelable<TrainingModel>("key_data")
        // requireNotNull throws IllegalStateException when the dialog was created without
        // newInstance and has no "key_data" argument.
        presenter.bindTrainingModel(requireNotNull(trainingModel))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super on every dismissal, including the one confirmSetChange triggers, so
        // the set is dispatched again at that point.
        presenter.saveExerciseSet()
        super.onDismiss(dialog)
    }

    override fun setTitle(stringRes: Int) {
        requireView().findViewById<TextView>(ViewIds.titleTextView).setText(stringRes)
        // The confirm listener is attached here, so the button does nothing until the presenter
        // has set a title.
        requireView().findViewById<Button>(ViewIds.confirmButton).setOnClickListener(this::onConfirmClicked)
    }

    private fun onConfirmClicked(view: View) {
        // Both pickers are read even for unweighted sets; the presenter ignores the weight value
        // then.
        presenter.confirmSetChange(
            weightNumberPicker = requireView().findViewById<MaterialNumberPicker>(ViewIds.weightNumberPicker).value,
            repsNumberPicker = requireView().findViewById<MaterialNumberPicker>(ViewIds.repsNumberPicker).value
        )
    }

    override fun showWeightRange(entity: ExerciseSetRangeEntity) {
        requireView().findViewById<MaterialNumberPicker>(ViewIds.weightNumberPicker).apply {
            minValue = entity.min
            maxValue = entity.max
            value = entity.current
            // Without wrapping, scrolling stops at min and max instead of jumping from the maximum
            // back to the minimum.
            wrapSelectorWheel = false
            setFormatter(WeightFormatter(requireContext()))
            visibility = View.VISIBLE
        }
    }

    override fun showRepRange(entity: ExerciseSetRangeEntity) {
        requireView().findViewById<MaterialNumberPicker>(ViewIds.repsNumberPicker).apply {
            minValue = entity.min
            maxValue = entity.max
            value = entity.current
            wrapSelectorWheel = false
            setFormatter(RepCountFormatter())
            visibility = View.VISIBLE
        }
    }
}
