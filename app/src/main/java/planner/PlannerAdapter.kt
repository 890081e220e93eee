/*
 * Drives a planner list in a RecyclerView: adapter position 0 is a fixed row for starting a new
 * list, and each later position shows one mission row that can be swiped open. Missions are held
 * as copies and read only for display; every click, delete, edit or confirmed title goes out
 * through Callback, and the caller then pushes new data back with setMissions or setItems. Because
 * of the top row, adapter positions run one ahead of item indices, so code that reaches the swipe
 * manager adds 1 back to the index. The top row switches between its label and an input field
 * according to newItemVisible, which only setNewItemVisible changes.
 */
package planner

import android.graphics.Paint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.MissionModel
import com.dravera.dailypower.presentation.model.PlannerItemModel
import com.dravera.next.R

/**
 * Besides forwarding taps, the adapter changes nothing in the missions themselves; the title text
 * passed to callbacks is trimmed.
 */
class PlannerAdapter(private val callback: Callback) : BasePlannerAdapter() {

    interface Callback {
        fun onAddListClicked()
        fun onNewListCreated(title: String)
        fun onItemDeleteClicked(item: MissionModel, position: Int)
        fun onItemClicked(item: MissionModel, position: Int)
        fun onItemEditClicked(item: MissionModel, position: Int)
        fun onItemTitleChanged(title: String, id: Int)
    }

    /**
     * Each entry is the result of copy() on the caller's item, taken in setItems and setMissions.
     */
    private var items: List<MissionModel> = listOf()
    private var newItemVisible = false

    override fun getSwipeLayoutResourceId(position: Int) = R.id.swipe

    // 0 is the "new list" row at the top, 1 is a mission row
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    /**
     * The top row always counts, so an empty list still gives 1 row.
     */
    override fun getItemCount() = 1 + items.size

    /**
     * Returns early when nothing changes, which skips rebinding the top row; otherwise only
     * position 0 is refreshed, and its bind applies the new flag.
     */
    fun setNewItemVisible(visible: Boolean) {
        if (newItemVisible == visible) {
            return
        }
        newItemVisible = visible
        notifyItemChanged(0)
    }

    /**
     * Replaces the whole list but refreshes only the single row for changedIndex.
     */
    fun setItems(newItems: List<MissionModel>, changedIndex: Int) {
        items = newItems.map { it.copy() }
        // The item at index changedIndex is at adapter position changedIndex + 1
        // because of the top row. For example, index 3 refreshes position 4.
        notifyItemChanged(changedIndex + 1)
    }

    /**
     * Replaces the list and refreshes every row, the top row included.
     */
    fun setMissions(missions: List<MissionModel>) {
        items = missions.map { it.copy() }
        notifyDataSetChanged()
    }

    /**
     * Any view type other than 0 or 1 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_planner_new, parent, false)
            NewListHolder(view)
        }
        1 -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_planner, parent, false)
            MissionHolder(view)
        }
        else -> throw Exception("Invalid mission item view type to create")
    }

    /**
     * Throws when position and holder type disagree, for example a MissionHolder bound at position
     * 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isNewItem = position == 0

        if (isNewItem && holder is NewListHolder) {
            holder.bind()
        } else if (!isNewItem && holder is MissionHolder) {
            // Adapter position 4 reads items[3], and the holder gets index 3.
            val item = items[position - 1]
            mItemManger.bind(holder.itemView, position)
            holder.bind(item, position - 1)
        } else {
            throw Exception("Invalid mission item view type to bind")
        }
    }

    /**
     * Binds the top row; its input field is shown only while newItemVisible is true.
     */
    private inner class NewListHolder(itemView: View) : NewItemHolder(itemView) {

        fun bind() {
            titleView.text = itemView.context.getString(R.string.label_new_list)
            applyNewItemVisibility()
            bindListeners()
        }

        private fun applyNewItemVisibility() {
            if (newItemVisible) {
                editText.visibility = View.VISIBLE
                titleView.visibility = View.INVISIBLE
                addIcon.visibility = View.GONE
                // Each bind in input mode starts the field with empty text.
                setTextAndFocus(editText = editText, text = "")
            } else {
                editText.visibility = View.INVISIBLE
                titleView.visibility = View.VISIBLE
                addIcon.visibility = View.VISIBLE
            }
        }

        private fun bindListeners() {
            bodyLayout.setOnClickListener { callback.onAddListClicked() }
            // Fires on an Enter key event or on the Done action, and returns false so the event is
            // not consumed.
            editText.setOnEditorActionListener { _, actionId, event ->
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                    val title = editText.text.toString().trim()
                    callback.onNewListCreated(title)
                }
                false
            }
            addTextWatcher(editText = editText)
        }
    }

    /**
     * Position given to bind and to the listeners is the item index, not the adapter position.
     */
    private inner class MissionHolder(itemView: View) : ItemHolder(itemView) {

        fun bind(item: MissionModel, position: Int) {
            titleView.text = item.data.name
            checkIcon.visibility = if (item.data.isCompleted) View.VISIBLE else View.INVISIBLE
            applyTitleStyle(item)
            applyEditState(item)
            bindListeners(item, position)
        }

        /**
         * Both the flag and the colour are set in each branch, because a recycled view could still
         * carry the strike-through from another mission.
         */
        private fun applyTitleStyle(item: MissionModel) {
            if (item.data.isCompleted) {
                titleView.paintFlags = (titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorMissionCompletedItemTitle))
            } else {
                // Clears only the strike-through bit and keeps the other paint flags.
                titleView.paintFlags = (titleView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorMissionItemTitle))
            }
        }

        private fun applyEditState(item: MissionModel) {
            // States other than PROVIDE and EDIT leave both views as the previous binding left
            // them.
            when (item.state) {
                PlannerItemModel.State.PROVIDE -> {
                    titleView.visibility = View.VISIBLE
                    editText.visibility = View.INVISIBLE
                }
                PlannerItemModel.State.EDIT -> {
                    titleView.visibility = View.INVISIBLE
                    editText.visibility = View.VISIBLE
                    // The input field is filled with the title that bind set just before.
                    setTextAndFocus(editText = editText, text = titleView.text)
                }
                else -> {}
            }
        }

        private fun closeSwipe(position: Int) {
            // Index 3 closes the swipe at adapter position 4.
            val swipePosition = position + 1
            if (mItemManger.isOpen(swipePosition)) {
                mItemManger.closeItem(swipePosition)
            }
        }

        /**
         * The listeners hold the item and index from this bind, so they are replaced on each
         * rebind.
         */
        private fun bindListeners(item: MissionModel, position: Int) {
            bodyLayout.setOnClickListener {
                callback.onItemClicked(item, position)
                closeSwipe(position)
            }
            deleteButton.setOnClickListener {
                callback.onItemDeleteClicked(item, position)
                closeSwipe(position)
            }
            editButton.setOnClickListener {
                // When the row is already in EDIT state, the tap keeps the typed text and
                // refocuses instead of calling back.
                if (item.state != PlannerItemModel.State.EDIT) {
                    callback.onItemEditClicked(item, position)
                } else {
                    setTextAndFocus(editText = editText, text = editText.text)
                }
                closeSwipe(position)
            }
            editText.setOnEditorActionListener { _, actionId, event ->
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                    val title = editText.text.toString().trim()
                    // The mission is identified by its data id here, not by its position.
                    callback.onItemTitleChanged(title, item.data.id)
                }
                false
            }
        }
    }
}
