/*
 * Binds image-loading callbacks to an ImageView and keeps the state of each request in an
 * ImageBundle stored as the view tag under R.id.image_loader_tag. onStart records the pending
 * request with no bitmap, onSuccess shows the bitmap and replaces the tag, and onError drops it.
 * clear and ImageViewCleaner read the tag back to cancel the request and maybe recycle the bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.wheely.R

class ImageViewTarget(
    val imageView: ImageView
) : ImageCallback {

    /**
     * The bitmap is shown before the tag check, so a null request tag throws with the image
     * already set.
     */
    override fun onSuccess(request: ImageRequestCallbacks, bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
        imageView.setTag(
            R.id.image_loader_tag, ImageBundle(
                info = null,
                bitmap = bitmap,
                flag = request.isLoaded,
                tag = request.tag ?: throw IllegalArgumentException("Required value was null.")
            )
        )
    }

    override fun onStart(request: ImageRequestCallbacks) {
        imageView.setTag(
            R.id.image_loader_tag, ImageBundle(
                info = request,
                bitmap = null,
                flag = false,
                tag = request.tag ?: throw IllegalArgumentException("Required value was null.")
            )
        )
    }

    override fun clear() {
        // Recycling is asked for only when a stored bundle has flag false; with no bundle the
        // comparison is null, which gives false.
        ImageViewCleaner.clear(
            imageView,
            (imageView.getTag(R.id.image_loader_tag) as? ImageBundle)?.flag == false
        )
    }

    override fun onError(request: ImageRequestCallbacks, e: Throwable) {
        imageView.setTag(R.id.image_loader_tag, null)
    }

    /**
     * Prefers the measured size, then positive layout-param sizes, and gives null when neither is
     * known.
     */
    override fun getSize(): Pair2<Int, Int>? = when {
        imageView.run { width > 0 && height > 0 } -> {
            imageView.run { Pair2(width, height) }
        }

        imageView.run { layoutParams.width > 0 && layoutParams.height > 0 } -> {
            imageView.run { Pair2(layoutParams.width, layoutParams.height) }
        }

        else -> null
    }

    override fun onTrimMemory(i: Int) {
        imageView.setImageResource(i)
    }

    override fun matchesRequest(key: ImageRequestKey): Boolean = (imageView.getTag(
        R.id.image_loader_tag,
    ) as? ImageBundle)?.let {
        // A request that has only started has no bitmap yet, so it never matches.
        it.tag == key.tag && it.bitmap != null
    } == true

    object ImageViewCleaner {
        public fun clear(imageView: ImageView, z: Boolean) {
            (imageView.getTag(R.id.image_loader_tag) as? ImageBundle)?.let {
                imageView.setImageDrawable(null)
                it.info?.cancel()
                if (z) it.bitmap?.recycle()
                imageView.setTag(R.id.image_loader_tag, null)
            }
        }

        fun clearAllImages(viewGroup: ViewGroup) {
            for (i in 0 until viewGroup.childCount) {
                val childAt = viewGroup.getChildAt(i)
                when (childAt) {
                    is ImageView -> {
                        // Every ImageView under the group is cleared with recycling on, going down
                        // into nested groups.
                        clear(childAt, true)
                    }
                    is ViewGroup -> {
                        clearAllImages(childAt)
                    }
                }
            }
        }
    }
}
