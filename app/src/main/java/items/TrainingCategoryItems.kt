/*
 * Maps TrainingModel2 items to view type 8. Unlike the button items, it inflates nothing itself:
 * TrainingCategoryHolder gets the parent's context, the image loader and the click callback.
 */
package items

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.image.ImageLoader
import app.model.TrainingModel2
import app.subscription3.TrainingCategoryHolder

/** A training category of the selected day. */
class TrainingCategoryItems(
    private val imageLoader: ImageLoader,
    private val onTrainingCategoryClick: (TrainingModel2) -> Unit
) : ItemFactory<TrainingModel2>(8, TrainingModel2::class.java) {

    override fun createHolder(parent: ViewGroup) =
        TrainingCategoryHolder(parent.context, imageLoader, onTrainingCategoryClick)
}
