package planner

import android.graphics.Paint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravera.dailypower.presentation.model.PlannerItemModel
import com.dravera.next.R
import app.model.TaskModel

/**
 * Adapter position 0 is the new-task header and every later position is a mission, so mission
 * index = adapter position - 1.
 */
class MissionPlannerAdapter(
    private val callback: MissionActionListener
) : BaseMissionHolder() {

    /**
     * Replaced as a whole by the update methods and never changed in place here.
     */
    private var items: List<TaskModel> = emptyList()

    /**
     * Only the header row depends on this flag, so a change rebinds position 0 alone. Setting the
     * current value again does nothing.
     */
    var editMode: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            notifyItemChanged(0)
        }

    /**
     * position is a mission index, and +1 turns it into an adapter position past the header. For
     * example, mission 0 refreshes adapter row 1.
     */
    fun updateItemsAt(items: List<TaskModel>, position: Int) {
        this.items = items.map { it.copy() }
        notifyItemChanged(position + 1)
    }

    fun updateItems(items: List<TaskModel>) {
        this.items = items.map { it.copy() }
        notifyDataSetChanged()
    }

    // Swipe layout id used for every row
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    // 0 is the new-task header, 1 is a mission row
    override fun getItemViewType(position: Int): Int {
        return when (isMissionPosition(position)) {
            true -> 1
            false -> 0
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty list still gives a count of 1.
        return items.size + 1
    }

    private fun isMissionPosition(position: Int): Boolean = position != 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isNewMission = isMissionPosition(position).not()
        if (isNewMission && holder is NewMissionHolder) {
            holder.bindNewTask()
            return
        }
        if (isNewMission.not() && holder is MissionHolder) {
            // For example, adapter position 3 reads items[2].
            val missionPosition = position - 1
            val mission = items[missionPosition]
            mItemManger.bind(holder.itemView, position)
            holder.bind(mission, missionPosition)
            return
        }
        // Reached when the holder's type does not match the row kind at this position.
        throw Exception("Invalid mission item view type to bind")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_planner_new, parent, false)
                NewMissionHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_planner, parent, false)
                MissionHolder(view)
            }
            else -> {
                throw Exception("Invalid task item view type to create")
            }
        }
    }

    interface MissionActionListener {

        fun onAddMissionClicked()

        fun onNewTaskSubmitted(name: String)

        fun onMissionSelected(mission: TaskModel, position: Int)

        fun onMissionToggled(mission: TaskModel, position: Int)

        fun onMissionRemoved(mission: TaskModel, position: Int)

        fun onMissionRenamed(name: String, id: Int)

    }

    private inner class MissionHolder(
        itemView: View
    ) : MissionItemHolder(itemView) {

        /**
         * position is the mission index, and this index is what the callbacks receive.
         */
        fun bind(mission: TaskModel, position: Int) {
            titleView.text = mission.data.name
            checkBox.isVisible = true
            updateCompletionState(mission)
            updateTitleMode(mission)
            setClickListeners(mission, position)
        }

        private fun updateCompletionState(mission: TaskModel) {
            val isCompleted = mission.data.isCompleted
            checkBox.isChecked = isCompleted
            if (isCompleted) {
                titleView.paintFlags = titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                titleView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.colorMissionCompletedItemTitle)
                )
            } else {
                // Clears only the strike-through bit, so other paint flags on a recycled view are
                // kept.
                titleView.paintFlags = titleView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                titleView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.colorMissionItemTitle)
                )
            }
        }

        private fun updateTitleMode(mission: TaskModel) {
            when (mission.state) {
                PlannerItemModel.State.EDIT -> {
                    titleView.isInvisible = true
                    editText.isVisible = true
                    // Seeds the field from titleView, so bind must set the title before this runs.
                    setTextAndFocus(editText, titleView.text)
                }
                PlannerItemModel.State.PROVIDE -> {
                    titleView.isVisible = true
                    editText.isInvisible = true
                }
            }
        }

        private fun setClickListeners(
            mission: TaskModel,
            position: Int
        ) {
            // The listeners capture this bind's mission and index. They are replaced on every bind
            // so a recycled view never reports an earlier row.
            bodyLayout.setOnClickListener {
                callback.onMissionToggled(mission, position)
                removeNextItem(position)
            }
            deleteButton.setOnClickListener {
                callback.onMissionRemoved(mission, position)
                removeNextItem(position)
            }
            editButton.setOnClickListener {
                if (mission.state != PlannerItemModel.State.EDIT) {
                    callback.onMissionSelected(mission, position)
                } else {
                    setTextAndFocus(editText, editText.text)
                }
                removeNextItem(position)
            }
            editText.setOnEditorActionListener { v, actionId, event ->
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    // The title is trimmed, and an empty result is still passed on.
                    val title = editText.text.toString().trim()
                    callback.onMissionRenamed(title, mission.data.id)
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
        }

        private fun removeNextItem(pos: Int) {
            // Adapter positions are shifted by the new-task header
            val positionToDelete = pos + 1
            if (mItemManger.isOpen(positionToDelete)) {
                mItemManger.closeItem(positionToDelete)
            }
        }

    }

    private inner class NewMissionHolder(
        itemView: View
    ) : BaseMissionHolder.NewMissionHolder(itemView) {

        fun bindNewTask() {
            titleView.text = itemView.context.getString(R.string.label_new_task)
            updateVisibility()
            setClickListeners()
        }

        private fun updateVisibility() {
            if (editMode) {
                editText.isVisible = true
                titleView.isInvisible = true
                addIcon.isVisible = false
                // In edit mode the header field starts empty on every bind.
                setTextAndFocus(editText, "")
            } else {
                editText.isInvisible = true
                titleView.isVisible = true
                addIcon.isVisible = true
            }
        }

        private fun setClickListeners() {
            bodyLayout.setOnClickListener {
                callback.onAddMissionClicked()
            }
            editText.setOnEditorActionListener { v, actionId, event ->
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    val title = editText.text.toString().trim()
                    callback.onNewTaskSubmitted(title)
                }
                false
            }
            addTextWatcher(editText)
        }

    }

}
