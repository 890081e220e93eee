/*
 * Fills a message row with the title and body of an EnterMessage. It has its own bind method
 * instead of BaseViewHolder and keeps no state.
 */
package app.subscription3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.enter.EnterMessage
import com.dravera.next.R.id as ViewIds

class MessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(message: EnterMessage) {
        itemView.findViewById<TextView>(ViewIds.messageTitle).text = message.title
        itemView.findViewById<TextView>(ViewIds.messageBody).text = message.body
    }
}
