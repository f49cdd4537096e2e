/*
 * A suspending transform of a bitmap to a target size, named by a cache key.
 */
package unnamed

import android.graphics.Bitmap

public interface BitmapTransformation {
    public val cacheKey: String

    public suspend fun transform(bitmap: Bitmap, size: Size2): Bitmap
}
