/*
 * Shows the days of the week as a checkbox list, pre-checking the days whose entity matches one
 * passed in. Each holder reports its toggles back through onItemAction, which stores the item in
 * its place, and getSelectedItems later reads the checked ones.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DayOfWeekModel
import app.subscription3.CheckboxHolder
import app.util2.DayOfWeekProvider
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.next.R

class DayOfWeekAdapter2(selectedItems: List<DayOfWeekEntity>) : RecyclerView.Adapter<CheckboxHolder>(),
    ItemActionListener {


    private val items = DayOfWeekProvider().getDays().toMutableList()

    init {
        selectedItems.forEach {
            // Entities with no matching day are ignored, and repeated entities just check the same
            // day again.
            items.find { day -> day.entity == it }?.isChecked = true
        }
    }

    override fun getItemCount(): Int = items.size

    fun getSelectedItems(): List<DayOfWeekModel> = items.filter { it.isChecked }

    override fun onBindViewHolder(holder: CheckboxHolder, position: Int) =
        holder.bindItem(items[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckboxHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_days_of_week, parent, false), this
    )

    override fun onItemAction(item: DayOfWeekModel, position: Int) {
        items[position] = item
        // At least one day must stay selected
        if(items.none { it.isChecked }) {
            items[position] = item.copy(isChecked = true)
            notifyItemChanged(position)
        }
    }

}
