/*
 * Maps input by kind: kind 0 wraps a byte array in a ByteBuffer without copying. Any other kind
 * turns a non-asset Uri with no scheme or a file scheme, and an absolute path, into a File, else
 * null.
 */
package unnamed

import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

class DataMapper(private val kind: Int) : ValueResolver<Any?, RequestOptions> {
    
    override fun resolve(
        o: Any?, e: RequestOptions
    ): Any? = when(kind) {
        0 -> (o as ByteArray).let(ByteBuffer::wrap)
        else -> (o as Uri).takeUnless(ImageUtils::isAndroidAssetUri)
            ?.takeIf { it.scheme == null || it.scheme == "file" }
            ?.takeIf { it.path.orEmpty().startsWith('/') }
            ?.takeIf { it.pathSegments.firstOrNull() != null }
            ?.let { if (it.scheme == "file") it.path?.let(::File) else File(it.toString()) }
    }
    
}
