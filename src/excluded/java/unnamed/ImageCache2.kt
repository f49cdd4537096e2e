/*
 * Declares a bitmap cache: lookup by key, storing a bitmap with its metadata, and trimming by
 * level.
 */
package unnamed

import android.graphics.Bitmap

interface ImageCache2 {

    fun load(opcode: BitmapCache.CacheKey): BitmapCache.CacheEntry?

    fun put2(imageId: BitmapCache.CacheKey, bitmap: Bitmap, source: Map<String, Any?>, operationContext: Int)

    fun trim(level: Int)
}
