/*
 * Calls the owner's large-icon download for imageUrl through lX.G, passing
 * LargeIconHelper.DOWNLOAD_TIMEOUT. It then switches to Dispatchers.Main and hands the resulting
 * bitmap, possibly null, to the callback.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LargeIconDownloadCoroutine(
    private val owner: LargeIconHelper,
    private val imageUrl: String,
    private val callback: (Bitmap?) -> Unit
) {
    suspend fun run() {
        val imageBitmap = lX.G(LargeIconHelper.DOWNLOAD_TIMEOUT) {
            owner.downloadLargeIcon(imageUrl)
        }
        // The callback is always invoked on the main dispatcher, whatever context run was called
        // from.
        withContext(Dispatchers.Main) {
            LargeIconDeliverCoroutine(callback, imageBitmap).deliver()
        }
    }
}
