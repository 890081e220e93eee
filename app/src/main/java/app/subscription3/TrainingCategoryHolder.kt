/*
 * Holds one training row built in code as a horizontal, vertically centred LinearLayout: a square
 * image, a name that takes the spare width, and a check image. bind shows the name, shows the
 * check only when the model is completed, loads the image, and sends a row tap to onClick with
 * that model.
 */
package app.subscription3

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.image.ImageLoader
import app.model.TrainingModel2
import app.util2.setVisible
import com.dravera.next.R

/**
 * A training category of a day: its image and name, with a done mark once completed. The row is
 * built in code.
 */
class TrainingCategoryHolder(
    context: Context,
    private val imageLoader: ImageLoader,
    private val onClick: (TrainingModel2) -> Unit
) : BaseViewHolder<TrainingModel2>(LinearLayout(context)) {

    private val image = ImageView(context)
    private val name = TextView(context)
    private val done = ImageView(context)

    init {
        // With margin m, the image is 4m square and the row gets m at the sides and m/2 above and
        // below, so adjacent rows sit m apart. For example, m = 16 px gives 64 px images and 8 px
        // vertical margins.
        val margin = context.resources.getDimensionPixelSize(R.dimen.margin_normal)
        (itemView as LinearLayout).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(margin, margin / 2, margin, margin / 2) }
            addView(image, LinearLayout.LayoutParams(4 * margin, 4 * margin))
            // Width 0 with weight 1 lets the name fill what the image and check leave over, which
            // keeps the check at the end.
            addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = margin
            })
            addView(done)
        }
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        done.setImageResource(R.drawable.rounded_checkbox_checked)
    }

    override fun bind(model: TrainingModel2) {
        name.text = model.name
        done.setVisible(model.isCompleted)
        imageLoader.loadImage(model.image, R.drawable.bg_placeholder_empty, image, true)
        // Set again on every bind so a recycled holder reports its current model.
        itemView.setOnClickListener { onClick(model) }
    }
}
