/*
 * Gives the complete-day row its holder: the generic button layout plus onComplete, the same
 * ButtonHolder that the other button rows use.
 */
package items

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.subscription3.ButtonHolder
import com.dravera.next.R

/** The complete-day button (view type 7). */
class CompleteDayItem(private val onComplete: () -> Unit) : ItemFactory<CharSequence>(7) {

    override fun createHolder(parent: ViewGroup) = ButtonHolder(inflate(parent, R.layout.item_button), onComplete)
}
