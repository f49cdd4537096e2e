/*
 * Puts two caches behind BitmapCache: reads try primaryCache first and then fallbackCache, trims
 * reach both, and writes go only to primaryCache.
 */
package unnamed

import android.graphics.Bitmap
import unnamed.BitmapCache.CacheEntry
import unnamed.BitmapCache.CacheKey

class LayeredImageCache(
  private val primaryCache: BitmapLoaderCallback,
  private val fallbackCache: ImageCache2
) : BitmapCache {

  override fun get(key: CacheKey): CacheEntry? {
    // A null from decode counts as a primary miss, and only then is fallbackCache asked.
    return primaryCache
      .decode(key)
      ?: fallbackCache.load(key)
  }

  override fun trimMemory(level: Int) {
    primaryCache.trimMemory(level)
    fallbackCache.trimMemory(level)
  }

  override fun put(key: CacheKey, entry: CacheEntry) {
    val bitmap: Bitmap = entry.bitmap
    primaryCache.onBitmapLoaded(
      CacheKey(key.id, CollectionUtils.immutableCopy(key.headers)),
      bitmap,
      CollectionUtils.immutableCopy(entry.metadata)
    )
  }
}
