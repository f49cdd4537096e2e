/*
 * Derives per-request decode options and failure results for image requests. buildOptions picks
 * bitmap config, scale and RGB565 use from the request and target size, using isHardwareAllowed to
 * drop unusable hardware configs. updateOptions copies options with network cache reads disabled
 * when the connectivity tracker reports offline, and errorResult chooses the drawable shown on
 * failure.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil.request.NullRequestDataException

class ImageRequests(private val engine: BitmapFetcher, private val connectivity: ConnectivityTracker) {

    companion object {

        fun errorResult(request: ImageRequest, e: Throwable): ErrorResult {
            // Missing request data tries the fallback drawable before the error drawable.
            val drawable: Drawable? = if (e is NullRequestDataException) {
                // If the fallback resolves to null, the error drawable is still tried.
                resolveDrawable(request, null, null, request.defaults.fallback)
                    ?: resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.errorFactory)
            } else {
                resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.errorFactory)
            }

            return ErrorResult(drawable, request, e)
        }

        fun isHardwareAllowed(request: ImageRequest, config: Bitmap.Config): Boolean {
            val isHardware = if (config == Bitmap.Config.HARDWARE) true else false
            // Only the hardware config is restricted; every other config passes.
            if (!isHardware) return true
            if (!request.allowHardware) return false
            // Refused for a view target that is attached but not hardware accelerated.
            val target = request.target
            return if (target !is ViewTarget) true else {
                // For example, an attached view without hardware acceleration gives false, while a
                // detached view gives true.
                target.view.let { !(it.isAttachedToWindow && !it.isHardwareAccelerated) }
            }
        }
    }

    /** Disables network cache reads while the device is offline. */
    fun updateOptions(options: RequestOptions): RequestOptions {
        val config = options.config
        var networkCachePolicy = options.networkCachePolicy
        var changed = false
        if (networkCachePolicy.readEnabled) {
            // Refresh and read run under the tracker's lock, so no other block locking on it runs
            // between them.
            val isOnline = synchronized(connectivity) {
                connectivity.refresh()
                connectivity.isOnline
            }
            if (!isOnline) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            }
        }
        // Unchanged options are returned as the same instance; only going offline builds a copy,
        // carrying every other field over.
        return if (changed) {
            RequestOptions(options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkCachePolicy
            )
        } else {
            options
        }
    }

    /** Builds the [RequestOptions] for [request] at the resolved [size]. */
    fun buildOptions(request: ImageRequest, size: Size): RequestOptions {
        val transformations = request.transformations
        // With transformations present, a config outside BitmapConfigs.transformationConfigs falls
        // back to ARGB_8888.
        var config = if (transformations.isEmpty() || request.bitmapConfig in BitmapConfigs.transformationConfigs) request.bitmapConfig else Bitmap.Config.ARGB_8888
        if (config == Bitmap.Config.HARDWARE && !isHardwareAllowed(request, config)) {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val undefined = Dimension.Undefined
        // The request's scale is used only when both dimensions are known; an undefined width or
        // height forces FIT.
        val scale = if (width != undefined && size.height != undefined) {
            request.scale
        } else {
            Scale.FIT
        }
        // RGB565 is refused when there are transformations or the config is ALPHA_8.
        val rgb565 = request.allowRgb565 && transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val inexactSize = allowInexactSize(request)
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        return RequestOptions(
            request.context,
            config,
            null,
            size,
            scale,
            inexactSize,
            rgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy
        )
    }

}
