/*
 * Item factory for CharSequence titles; each holder inflates item_section_title into a
 * TitleHolder.
 */
package app.subscription3

import android.view.ViewGroup
import app.adapter.ItemFactory
import com.dravera.next.R

/** A section title row (view type 11), such as the label above a course's plans. */
class PlaceholderItemFactory : ItemFactory<CharSequence>(11) {

    override fun createHolder(parent: ViewGroup) = TitleHolder(inflate(parent, R.layout.item_section_title))
}
