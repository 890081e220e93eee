package app.image

import a1.d_2
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.Transformation
import com.dravera.next.R
import k1.i_2
import k1.y_2

object GlideImageLoader : ImageLoader {
    override fun loadImage(
        url: String,
        placeholderId: Int,
        imageView: ImageView,
        roundCorners: Boolean
    ) {
        ImageLoaderFactory.with(imageView.context).load(url)
            .placeholder(placeholderId)
            .transform(buildTransformations(imageView, roundCorners))
            .into(imageView)
    }

    private fun buildTransformations(imageView: ImageView, roundCorners: Boolean): d_2<Bitmap> {
        val transformations = mutableListOf<Transformation<Bitmap>>()
        // This transformation is always applied; the corner rounding, when requested, is appended
        // after it in the same list.
        transformations.add(i_2())

        if (roundCorners) {
            // The radius comes from a dimension resource, so it is in whole pixels for the current
            // screen density.
            val radius = imageView.context.resources
                .getDimensionPixelSize(R.dimen.radius_corners_normal)
            transformations.add(y_2(radius))
        }

        return d_2(transformations)
    }
}
