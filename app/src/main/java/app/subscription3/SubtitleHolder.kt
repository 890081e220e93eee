/*
 * Writes a CharSequence into a row's subtitle view, so styled spans are kept as they are.
 */
package app.subscription3

import android.view.View
import android.widget.TextView
import app.base.BaseViewHolder
import com.dravera.next.R.id as ViewIds

class SubtitleHolder(itemView: View) : BaseViewHolder<CharSequence>(itemView) {

    override fun bind(model: CharSequence) {
        itemView.findViewById<TextView>(ViewIds.subtitle).text = model
    }
}
