/*
 * Holds one plan row whose views are created in the constructor instead of inflated: a vertical
 * LinearLayout with the image, title, lock label and more-info link. bind fills these from a
 * PlanModel. A tap on the row goes to onPlanClick and a tap on the link to onMoreInfoClick.
 */
package app.subscription3

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.image.ImageLoader
import app.util2.setVisible
import com.dravera.dailypower.presentation.model.PlanModel
import com.dravera.next.R

/**
 * A plan of a course: its image and name, a lock note while it is not available, and a "more
 * info" link. The row is built in code.
 */
class PlanHolder(
    context: Context,
    private val imageLoader: ImageLoader,
    private val onMoreInfoClick: (PlanModel) -> Unit,
    private val onPlanClick: (PlanModel) -> Unit
) : BaseViewHolder<PlanModel>(LinearLayout(context)) {

    private val image = ImageView(context)
    private val title = TextView(context)
    private val locked = TextView(context)
    private val moreInfo = TextView(context)

    init {
        // One dimension sets all spacing: the side and top margins and, at eight times it, the
        // image height. For example, a 16 px margin gives a 128 px image.
        val margin = context.resources.getDimensionPixelSize(R.dimen.margin_normal)
        (itemView as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            // RecyclerView.LayoutParams because the row is a direct RecyclerView child; the bottom
            // margin is 0, so rows are spaced only by their top margins.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(margin, margin, margin, 0) }
            addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8 * margin))
            addView(title)
            addView(locked)
            addView(moreInfo)
        }
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        title.textSize = 18f
        locked.setText(R.string.label_locked)
        moreInfo.setText(R.string.label_more_info)
    }

    override fun bind(model: PlanModel) {
        title.text = model.name
        // The lock label shows only while the plan is not available.
        locked.setVisible(!model.isAvailable)
        imageLoader.loadImage(model.image.orEmpty(), R.drawable.bg_placeholder_empty, image, true)
        // Listeners are set again on every bind, so a recycled holder calls back with the model
        // bound last.
        itemView.setOnClickListener { onPlanClick(model) }
        moreInfo.setOnClickListener { onMoreInfoClick(model) }
    }
}
