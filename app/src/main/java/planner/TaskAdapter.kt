/*
 * Adapter for one mission's task list. The presenter's lists arrive through updateItems or
 * updateItemsAt and are copied into items. onBindViewHolder sends position 0 to the header holder
 * and every other position to a task holder, and each holder sets fresh click listeners that
 * report user actions to TaskActionListener. editMode controls only the header, and each row's
 * TaskModel.state decides whether its title or its edit field is shown.
 */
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
 * Adapter position 0 is the new-task header and every later position is a task, so task
 * index = adapter position - 1.
 */
class TaskAdapter(
    private val callback: TaskActionListener
) : BasePlannerAdapter() {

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
     * position is a task index, and +1 turns it into an adapter position past the header. For
     * example, task 0 refreshes adapter row 1.
     */
    fun updateItemsAt(items: List<TaskModel>, position: Int) {
        // Each model is copied into a new list, so in-place changes to the caller's list do not
        // reach items until the next update call.
        this.items = items.map { it.copy() }
        notifyItemChanged(position + 1)
    }

    fun updateItems(items: List<TaskModel>) {
        this.items = items.map { it.copy() }
        // Rebinds every row, including the header, which suits adds and deletes where positions
        // shift.
        notifyDataSetChanged()
    }

    // Swipe layout id used for every row
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    // 0 is the new-task header, 1 is a task row
    override fun getItemViewType(position: Int): Int {
        return when (isTaskPosition(position)) {
            true -> 1
            false -> 0
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty list still gives a count of 1.
        return items.size + 1
    }

    private fun isTaskPosition(position: Int): Boolean = position != 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both the row kind and the holder's class must match before a holder is bound.
        val isNewTask = isTaskPosition(position).not()
        if (isNewTask && holder is NewTaskHolder) {
            holder.bindNewTask()
            return
        }
        if (isNewTask.not() && holder is TaskHolder) {
            // For example, adapter position 3 reads items[2].
            val taskIndex = position - 1
            val task = items[taskIndex]
            // Swipe state is keyed by adapter position, which is why closeSwipe adds one back to
            // the task index.
            mItemManger.bind(holder.itemView, position)
            holder.bind(task, taskIndex)
            return
        }
        // Reached when the holder's type does not match the row kind at this position.
        throw Exception("Invalid task item view type to bind")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These view types must be the ones getItemViewType returns: 0 inflates the header layout
        // and 1 the task row layout.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_planner_new, parent, false)
                NewTaskHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_planner, parent, false)
                TaskHolder(view)
            }
            else -> {
                throw Exception("Invalid task item view type to create")
            }
        }
    }

    /**
     * Positions passed to these callbacks are task indexes, not adapter positions; onTaskRenamed
     * takes the task id instead.
     */
    interface TaskActionListener {

        fun onAddTaskClicked()

        fun onNewTaskSubmitted(name: String)

        fun onTaskEditClicked(task: TaskModel, position: Int)

        fun onTaskToggled(task: TaskModel, position: Int)

        fun onTaskDeleteClicked(task: TaskModel, position: Int)

        fun onTaskRenamed(name: String, id: Int)

    }

    private inner class TaskHolder(
        itemView: View
    ) : ItemHolder(itemView) {

        /**
         * position is the task index, and this index is what the callbacks receive.
         */
        fun bind(task: TaskModel, position: Int) {
            titleView.text = task.data.name
            // The checkbox is made visible on every bind, so a recycled row always shows it.
            checkBox.isVisible = true
            updateCompletionState(task)
            updateTitleMode(task)
            setClickListeners(task, position)
        }

        private fun updateCompletionState(task: TaskModel) {
            val isCompleted = task.data.isCompleted
            checkBox.isChecked = isCompleted
            if (isCompleted) {
                // Setting the strike-through bit with or keeps every other paint flag.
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

        private fun updateTitleMode(task: TaskModel) {
            when (task.state) {
                PlannerItemModel.State.EDIT -> {
                    // isInvisible keeps the hidden view's space, so the row's height does not
                    // change when it switches mode.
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
            task: TaskModel,
            position: Int
        ) {
            // The listeners capture this bind's task and index. They are replaced on every bind
            // so a recycled view never reports an earlier row.
            bodyLayout.setOnClickListener {
                callback.onTaskToggled(task, position)
                // Each action also closes this row's swipe if it is open.
                closeSwipe(position)
            }
            deleteButton.setOnClickListener {
                callback.onTaskDeleteClicked(task, position)
                closeSwipe(position)
            }
            editButton.setOnClickListener {
                // A row already in edit mode does not call back again; it only reloads its own
                // text and refocuses, so what was typed is kept.
                if (task.state != PlannerItemModel.State.EDIT) {
                    callback.onTaskEditClicked(task, position)
                } else {
                    setTextAndFocus(editText, editText.text)
                }
                closeSwipe(position)
            }
            // Either the Enter key or the Done action commits the rename.
            editText.setOnEditorActionListener { v, actionId, event ->
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    // The title is trimmed, and an empty result is still passed on.
                    val title = editText.text.toString().trim()
                    // The task id, not the index, identifies the row, and the presenter looks up
                    // the index again.
                    callback.onTaskRenamed(title, task.data.id)
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
        }

        private fun closeSwipe(position: Int) {
            // Adapter positions are shifted by the new-task header
            val swipePosition = position + 1
            // Rows that are already closed are left alone.
            if (mItemManger.isOpen(swipePosition)) {
                mItemManger.closeItem(swipePosition)
            }
        }

    }

    private inner class NewTaskHolder(
        itemView: View
    ) : BasePlannerAdapter.NewItemHolder(itemView) {

        /**
         * The label is read from resources on every bind, so a reused header is always reset.
         */
        fun bindNewTask() {
            titleView.text = itemView.context.getString(R.string.label_new_task)
            updateVisibility()
            setClickListeners()
        }

        private fun updateVisibility() {
            // editMode is the adapter's flag, readable here because this holder is an inner class.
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
                // The header only reports the tap and does not switch its own mode.
                callback.onAddTaskClicked()
            }
            editText.setOnEditorActionListener { v, actionId, event ->
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    // An empty trimmed title is still submitted; PlannerPresenter.addTask then
                    // just closes the header editor.
                    val title = editText.text.toString().trim()
                    callback.onNewTaskSubmitted(title)
                }
                false
            }
            // The capitalizing watcher applies only to the header field; the rename fields of task
            // rows get none.
            addTextWatcher(editText)
        }

    }

}
