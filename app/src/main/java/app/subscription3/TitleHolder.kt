/*
 * Sets the text of a section heading row from a CharSequence model, so spans pass through
 * unchanged. The holder keeps no state.
 */
package app.subscription3

import android.view.View
import android.widget.TextView
import app.base.BaseViewHolder
import com.dravera.next.R.id as ViewIds

class TitleHolder(itemView: View) : BaseViewHolder<CharSequence>(itemView) {

    override fun bind(model: CharSequence) {
        with(itemView.findViewById<TextView>(ViewIds.sectionTitle)) {
            text = model
        }
    }
}
