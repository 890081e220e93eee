/*
 * Makes TitleHolder instances for plain text rows of view type 1, each inflating
 * item_section_title.
 */
package subscriptions

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.subscription3.TitleHolder
import com.dravera.next.R

/** A title row (view type 1), such as a muscle group's description. */
class RestTimerSubscription : ItemFactory<CharSequence>(1) {

    override fun createHolder(parent: ViewGroup) = TitleHolder(inflate(parent, R.layout.item_section_title))
}
