/*
 * Pairs an optional photo Uri with its GalleryContext.
 */
package unnamed

import android.net.Uri

data class GalleryResult(val photo: Uri?, val context: GalleryContext)
