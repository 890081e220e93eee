/*
 * Bottom sheet with hour and minute number pickers for choosing a notification time. newInstance
 * stores the current NotificationTime in the arguments, and onCreateView presets the pickers from
 * it. The save button builds a new NotificationTime from the picker values and passes it to the
 * target fragment's Listener before dismissing; cancel only dismisses.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shawnlin.numberpicker.NumberPicker
import com.dravera.dailypower.domain.entity.profile.NotificationTime
import com.dravera.next.R
import com.dravera.next.R.id as ViewIds

class TimePickerBottomSheet : BottomSheetDialogFragment() {

    var viewCache = mutableMapOf<Int, View>()

    interface Listener{
        fun onTimeSelected(time: NotificationTime)
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {
        fun newInstance(
            targetFragment: Fragment,
            time: NotificationTime
        ): TimePickerBottomSheet {
            val dialog = TimePickerBottomSheet()
            dialog.setTargetFragment(targetFragment, 0)
            val args = Bundle().apply {
                // putSerializable takes a Serializable, and onCreateView casts the value back to
                // NotificationTime under the same key.
                putSerializable("time_notification", time)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // When shown, the sheet is forced to the expanded state so both pickers and the buttons
        // are fully visible; if design_bottom_sheet is not found the default state stays.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(
                R.id.design_bottom_sheet
            ) as? FrameLayout
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.item_time_pick, container, false)
        val args = requireArguments()
        // Throws when the sheet was not built through newInstance, since both the arguments and
        // the key are required.
        val time = requireNotNull(args.getSerializable("time_notification")) as NotificationTime

        // The pickers start at the stored values, for example hour 8 and minute 30 for a stored
        // 8:30, so saving without changes returns the same time.
        view.findViewById<NumberPicker>(ViewIds.hourPicker).value = time.hour
        view.findViewById<NumberPicker>(ViewIds.minutePicker).value = time.minute

        view.findViewById<Button>(ViewIds.timeCancelButton).setOnClickListener {
            dismiss()
        }

        view.findViewById<Button>(ViewIds.timeSaveButton).setOnClickListener {
            val target = targetFragment
            if (target is Listener) {
                target.onTimeSelected(getTimeFromPickers(view))
            }
            dismiss()
        }

        return view
    }

    /**
     * Reads the picker values at click time rather than those set at creation, so any change made
     * with the pickers is what the listener receives.
     */
    private fun getTimeFromPickers(view: View): NotificationTime {
        return NotificationTime(
            hour = view.findViewById<NumberPicker>(ViewIds.hourPicker).value,
            minute = view.findViewById<NumberPicker>(ViewIds.minutePicker).value
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
