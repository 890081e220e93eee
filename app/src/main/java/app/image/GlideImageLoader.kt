/*
 * Loads an image URL into an ImageView with Glide, showing the given placeholder while it loads.
 * The image is always center-cropped and, when requested, also gets rounded corners sized by a
 * dimension resource.
 */
package app.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dravera.next.R

object GlideImageLoader : ImageLoader {
    override fun loadImage(
        url: String,
        placeholderId: Int,
        imageView: ImageView,
        roundCorners: Boolean
    ) {
        Glide.with(imageView.context).load(url)
            .placeholder(placeholderId)
            .transform(buildTransformations(imageView, roundCorners))
            .into(imageView)
    }

    private fun buildTransformations(imageView: ImageView, roundCorners: Boolean): MultiTransformation<Bitmap> {
        val transformations = mutableListOf<Transformation<Bitmap>>()
        // Cropping is added first, so the rounded corners are cut from the already cropped bitmap.
        transformations.add(CenterCrop())

        if (roundCorners) {
            // The radius is read in pixels from the dimension resource, so it scales with screen
            // density.
            val radius = imageView.context.resources
                .getDimensionPixelSize(R.dimen.radius_corners_normal)
            transformations.add(RoundedCorners(radius))
        }

        return MultiTransformation(transformations)
    }
}
