/*
 * Bottom sheet that lets the user pick days of the week from a list and hands the choice back to
 * the fragment that opened it. newInstance packs the days into the arguments, and onCreateView
 * reads them back to fill a RecyclerView through DayOfWeekAdapter2. The save button passes the
 * adapter's selected items to the target fragment's Listener before dismissing, while cancel only
 * dismisses.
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
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DayOfWeekAdapter2
import app.model.DayOfWeekModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.next.R
import com.dravera.next.R.id as ViewIds
import java.util.ArrayList

class DaysBottomSheet : BottomSheetDialogFragment() {

    var viewCache = mutableMapOf<Int, View>()

    interface Listener{
        fun onDaysSelected(dayOfWeek: List<DayOfWeekModel>)
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {
        fun newInstance(
            targetFragment: Fragment,
            days: List<DayOfWeekEntity>
        ): DaysBottomSheet {
            val dialog = DaysBottomSheet()
            dialog.setTargetFragment(targetFragment, 0)
            val args = Bundle().apply {
                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable value; onCreateView reads it back under the same key and casts it
                // to ArrayList.
                putSerializable("days_notification", ArrayList(days))
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // When shown, the sheet is forced to the expanded state so the whole list is visible
        // instead of only the peek height; if the design_bottom_sheet view is not found the sheet
        // keeps its default state.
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
        val view = inflater.inflate(R.layout.item_bottom_sheet, container, false)
        val args = requireArguments()
        // Throws if the fragment was not built through newInstance: requireArguments fails when
        // there are no arguments, and requireNotNull fails when the key is absent.
        val days = requireNotNull(args.getSerializable("days_notification")) as ArrayList<DayOfWeekEntity>
        val daysOfWeek = DayOfWeekAdapter2(days)
        view.findViewById<RecyclerView>(ViewIds.daysList).adapter = daysOfWeek

        view.findViewById<Button>(ViewIds.daysCancelButton).setOnClickListener {
            dismiss()
        }

        view.findViewById<Button>(ViewIds.daysSaveButton).setOnClickListener {
            val target = targetFragment
            // If the target fragment does not implement Listener, the selection is dropped and the
            // sheet just closes.
            if (target is Listener) {
                target.onDaysSelected(daysOfWeek.getSelectedItems())
            }
            dismiss()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
