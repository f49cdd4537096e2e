/*
 * Passes each loaded bitmap, with its extras and BitmapCache's byte count, on to the delegate
 * store; it never decodes anything and ignores memory trims.
 */
package unnamed

import android.graphics.Bitmap

class ImageLoadListener(private val delegate: BitmapStore) : BitmapLoaderCallback {

    override fun decode(key: ImageCache.CacheKey): ImageCache.CacheEntry? {
        return null
    }

    override fun onTrimMemory(level: Int) {}

    override fun onBitmapLoaded(key: ImageCache.CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        delegate.put(key, bitmap, extras, BitmapCache.byteCount(bitmap))
    }
}
