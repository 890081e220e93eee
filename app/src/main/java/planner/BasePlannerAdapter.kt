/*
 * Base adapter for the planner lists. It defines view holders for the new-item header and for item
 * rows, each looking up its views by id once when created, and helpers that subclass binds call.
 * setTextAndFocus loads an EditText and moves focus to it. addTextWatcher attaches one
 * CapitalizingWatcher per EditText and tracks it in textWatchers, so a later bind can swap it out.
 */
package planner

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.dravera.next.R
import java.util.Locale
import java.util.WeakHashMap
import app.util2.KeyboardUtils

/**
 * Holder types and shared edit-field helpers for the missions and tasks lists. The swipe adapter
 * base provides mItemManger, which tracks open and closed swipe rows.
 */
abstract class BasePlannerAdapter : RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {

    /**
     * Views of the header row that starts a new item; subclasses show either titleView or editText
     * in it.
     */
    protected open inner class NewItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected val titleView: TextView = itemView.findViewById(R.id.tvTitleNew)
        protected val editText: EditText = itemView.findViewById(R.id.etChangeTitleNew)
        protected val bodyLayout: FrameLayout = itemView.findViewById(R.id.bodyNewMissionItem)
        protected val addIcon: ImageView = itemView.findViewById(R.id.ivAdd)
    }

    /**
     * Views of one swipeable item row, looked up once per holder and reused each time the holder
     * is recycled.
     */
    protected open inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe)
        protected val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        protected val checkBox: CheckBox = itemView.findViewById(R.id.cbCheck)
        protected val checkIcon: ImageView = itemView.findViewById(R.id.ivCheck)
        protected val editText: EditText = itemView.findViewById(R.id.etChangeTitle)
        protected val editButton: ImageView = itemView.findViewById(R.id.btnEditTitle)
        protected val deleteButton: ImageView = itemView.findViewById(R.id.btnDeleteItem)
        protected val bodyLayout: RelativeLayout = itemView.findViewById(R.id.bodyItem)
    }

    private fun hideKeyboard(editText: EditText) {
        KeyboardUtils.hideKeyboard(editText)
    }

    /**
     * Keys are the EditTexts and values are the watchers last attached to them, which is what lets
     * addTextWatcher remove a watcher again.
     */
    private val textWatchers = WeakHashMap<EditText, TextWatcher>()

    // A rebind replaces the field's earlier watcher instead of adding another.
    protected fun addTextWatcher(editText: EditText) {
        // On a field's first bind the map has no entry, so null is passed and no listener is
        // removed.
        editText.removeTextChangedListener(textWatchers[editText])
        textWatchers[editText] = CapitalizingWatcher(editText).also { editText.addTextChangedListener(it) }
    }

    /**
     * The cursor goes to the end of the text. isFocusableInTouchMode is set before requestFocus
     * because a view that is not focusable in touch mode refuses focus there. Hiding the keyboard
     * is posted so it runs after the focus change is handled.
     */
    protected fun setTextAndFocus(editText: EditText, text: CharSequence) {
        editText.setText(text)
        editText.setSelection(editText.text.length)
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        editText.post { hideKeyboard(editText) }
    }

    // Capitalizes the text when it starts with a lowercase letter
    class CapitalizingWatcher(private val editText: EditText) : TextWatcher {

        /**
         * Only onTextChanged does any work; the other two callbacks are empty.
         */
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(editable: Editable?) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // A null text is skipped.
            text?.let {
                // Empty text gives a null first character and is left unchanged.
                val firstChar = it.firstOrNull()

                // Only a lowercase first letter triggers the change; for example, "3 laps" or
                // "Walk" is left as it is.
                if (firstChar?.isLowerCase() == true) {
                    // capitalize with the default locale changes only the first character, so
                    // "walk fast" becomes "Walk fast".
                    val newValue = it.toString().capitalize(Locale.getDefault())
                    // setText here re-enters onTextChanged. On that pass the first character is no
                    // longer lowercase, so no further change is made. For example, "walk" becomes
                    // "Walk" with the cursor at the end.
                    editText.setText(newValue)
                    editText.setSelection(newValue.length)
                }
            }
        }
    }
}
