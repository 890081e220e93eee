/*
 * Shows one weekday as a checkbox with a capitalised localized label, and reports each toggle to
 * an ItemActionListener as a changed copy of the item plus its position.
 */
package app.subscription3

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemActionListener
import app.model.DayOfWeekModel
import com.dravera.next.R.id as ViewIds
import java.util.Locale

class CheckboxHolder(
    view: View,
    private val listener: ItemActionListener
) : RecyclerView.ViewHolder(view) {

    private val checkBox: CheckBox = view.findViewById(ViewIds.checkbox)

    fun bindItem(item: DayOfWeekModel, position: Int) = with(checkBox) {
        // The first character is upper-cased using Russian locale rules.
        val dayText = context.getString(item.titleRes).capitalize(Locale("ru", "RU"))
        text = dayText
        // Removing the old listener first stops the isChecked assignment below from reporting a
        // toggle for the item this recycled view showed before.
        setOnCheckedChangeListener(null)
        isChecked = item.isChecked
        // The listener captures this bind's item and position, and it passes on a copy, so the
        // bound item itself is never changed.
        setOnCheckedChangeListener{ _, isChecked ->
            listener.onItemAction(
                item.copy(isChecked = isChecked),
                position
            )
        }
    }
}
