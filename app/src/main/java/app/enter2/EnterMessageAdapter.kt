/*
 * Supplies one page per EnterMessage to a RecyclerView, inflating each page from
 * item_enter_message into a MessageHolder and binding it to the message at its position.
 */
package app.enter2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.enter.EnterMessage
import app.subscription3.MessageHolder
import app.util2.inflate2

import com.dravera.next.R

/**
 * Pages are read by index, so the list order is the display order.
 */
class EnterMessageAdapter(private val enterMessages: List<EnterMessage>) :
    RecyclerView.Adapter<MessageHolder>() {

    override fun getItemCount(): Int {
        // Any DotIndicatorDecoration attached to the same list draws one dot per item counted
        // here.
        return enterMessages.count()
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        holder.bind(message = enterMessages[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        return MessageHolder(parent.inflate2(R.layout.item_enter_message))
    }
}
