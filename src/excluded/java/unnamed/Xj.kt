/*
 * Opens an app asset named by the URI's path segments, after JO.g0 transforms them, by joining
 * those segments with "/" and reading the file through options.C.assets. It returns the wrapped
 * stream with Wj metadata, a MIME type that aux.Code derives from the path with MimeTypeMap, and
 * the DISK tag. The nested cON factory builds an Xj only when aux.L accepts the URI and returns
 * null otherwise.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

class Xj(
    val uri: Uri,
    val options: wE1
) : us0 {

    override suspend fun C(): rs0 {
        val assetPath = JO.g0(uri.pathSegments).joinToString("/")
        val source = am1.c(am1.H(options.C.assets.open(assetPath)))
        val metadata = Wj(assetPath)
        val context = options.C
        val imageSource = rw2(source, og(2, context), metadata)
        val mimeType = aux.Code(MimeTypeMap.getSingleton(), assetPath)
        return vw2(imageSource, mimeType, l30.DISK)
    }

    class cON : us0.cON<Uri> {
        override fun C(data: Uri, options: wE1): us0? {
            return if (aux.L(data)) {
                Xj(data, options)
            } else {
                null
            }
        }
    }
}
