/*
 * Supplies ButtonHolder instances over the common item_button layout, each one wired to the
 * handler given when this item was built.
 */
package items

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.subscription3.ButtonHolder
import com.dravera.next.R

/** The warm-up button (view type 5). */
class PrimaryActionItem(private val handler: () -> Unit) : ItemFactory<CharSequence>(5) {

    override fun createHolder(parent: ViewGroup) = ButtonHolder(inflate(parent, R.layout.item_button), handler)
}
