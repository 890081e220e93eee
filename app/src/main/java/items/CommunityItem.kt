/*
 * Builds holders for the community button: each one inflates the shared button layout and is given
 * the action passed to this item.
 */
package items

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.subscription3.ButtonHolder
import com.dravera.next.R

/** The join-the-community button (view type 13). */
class CommunityItem(private val action: () -> Unit) : ItemFactory<CharSequence>(13) {

    override fun createHolder(parent: ViewGroup) = ButtonHolder(inflate(parent, R.layout.item_button), action)
}
