package unnamed

import android.widget.ImageView
import coil.dispose

/** The image loaders a view can be loaded by; the app has the one default (Coil's). */
enum class ImageLoaders { DEFAULT }

object ImageLoading {
    /** Cancels a load still running into [view], so a later one cannot overwrite what is set now. */
    @JvmStatic
    fun cancel(loader: ImageLoaders, view: ImageView) {
        view.dispose()
    }
}
