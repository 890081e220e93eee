/*
 * Shows a text label on a button row and sends a tap anywhere on the row to a callback that takes
 * no arguments.
 */
package app.subscription3

import android.view.View
import android.widget.Button
import app.base.BaseViewHolder
import com.dravera.next.R.id as ViewIds

class ButtonHolder(
    itemView: View,
    onButtonClickListener: () -> Unit,
) : BaseViewHolder<CharSequence>(itemView) {

    init {
        // The listener is attached once because the callback needs no model data, so binding again
        // never has to replace it.
        itemView.setOnClickListener { onButtonClickListener() }
    }

    override fun bind(model: CharSequence) {
        itemView.findViewById<Button>(ViewIds.button).text = model
    }
}
