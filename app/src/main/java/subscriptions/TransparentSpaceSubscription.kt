/*
 * Makes SubtitleHolder instances for text rows of view type 4 from item_subtitle, the same layout
 * the training header uses.
 */
package subscriptions

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.subscription3.SubtitleHolder
import com.dravera.next.R

/** A note row (view type 4), such as "the training is completed". */
class TransparentSpaceSubscription : ItemFactory<CharSequence>(4) {

    override fun createHolder(parent: ViewGroup) = SubtitleHolder(inflate(parent, R.layout.item_subtitle))
}
