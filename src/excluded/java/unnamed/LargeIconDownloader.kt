/*
 * Suspend lambda on a CoroutineScope that fetches the bitmap at url through
 * LargeIconHelper.fetchBitmap with DownloadCallback(13); the scope goes unused.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class LargeIconDownloader(
    val helper: LargeIconHelper,
    val url: String
) : suspend CoroutineScope.() -> Bitmap? {

    override suspend operator fun invoke(scope: CoroutineScope): Bitmap? =
        LargeIconHelper.fetchBitmap(helper, url, DownloadCallback(13))
}
