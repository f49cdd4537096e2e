package unnamed

import android.graphics.Bitmap

/**
 * Callbacks for bitmap loading: failure codes, loaded bitmaps with cache key and extras, and
 * nullable cache decoding.
 */
interface BitmapLoaderCallback {

    fun onFailure(errorCode: Int)

    fun onBitmapLoaded(cacheKey: BitmapCache.CacheKey, bitmap: Bitmap, extras: Map<String, Any?>)

    fun decode(key: BitmapCache.CacheKey): BitmapCache.CacheEntry?
}
