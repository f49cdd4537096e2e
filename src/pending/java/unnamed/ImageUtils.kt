package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import com.ixratia.wheely.R
import java.io.Closeable

/** The [Bitmap.Config.ARGB_8888] and [Bitmap.Config.RGBA_F16] configs. */
@JvmField
val SUPPORTED_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
/** Hardware config. */
@JvmField
val HARDWARE_CONFIG = Bitmap.Config.HARDWARE
/** Empty headers. */
@JvmField
val DEFAULT_OPTIONS = HttpHeaders.Builder().build()

/** Close a [Closeable], ignoring checked exceptions; runtime exceptions are rethrown. */
inline fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        // Must come before the Exception catch, because RuntimeException is a subclass and would
        // be swallowed.
        throw e
    } catch (ignored: Exception) {
    }
}

/** Try to guess the file's mime type from the extension of [url] using [MimeTypeMap]. */
internal fun getMimeType(map: MimeTypeMap, url: String?): String? {
    if (url == null || url.isBlank()) return null
    // Fragment and query are cut first: "a/b.png?v=1#x" gives "a/b.png".
    val path = url.substringBefore('#').substringBefore('?')
    // Takes the last segment before the dot, so "dir.v2/file" gives "" rather than "v2/file".
    // "img/photo.jpg" gives "jpg".
    val extension = path
        .substringAfterLast('/', path)
        .substringAfterLast('.', "")
    return map.getMimeTypeFromExtension(extension)
}

/** Resolve a [TargetDimension] to an [Int]. */
internal fun TargetDimension.resolve(size: ScaleMode): Int {
    // Only Pixels carries a size. Otherwise ordinal 0 maps to Int.MIN_VALUE and 1 to
    // Int.MAX_VALUE.
    return when (this) {
        is TargetDimension.Pixels -> px
        else -> when (size.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/** Returns true if [uri] is a file uri whose first path segment is "android_asset". */
internal fun isAndroidAssetUri(uri: Uri): Boolean {
    return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}

/** Return this view's [ViewTargetAttachListener], creating and attaching one if it has none. */
internal fun View.getRequestManager(): ViewTargetAttachListener {
    // Optimistically get the current request manager. If it's null then try creating one.
    return (getTag(R.id.coil_request_manager) as? ViewTargetAttachListener) ?: synchronized(this) {
        (getTag(R.id.coil_request_manager) as? ViewTargetAttachListener) ?: ViewTargetAttachListener(this).apply {
            // Looked up again under the view's lock, so callers racing past the first lookup
            // attach only one listener.
            addOnAttachStateChangeListener(this)
            setTag(R.id.coil_request_manager, this)
        }
    }
}
