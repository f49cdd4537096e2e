/*
 * Adapts a Bitmap already in memory to the ProviderSource interface. The nested factory builds one
 * fetcher per bitmap, and fetch wraps that bitmap in a BitmapDrawable using the request context's
 * resources.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class BitmapFetcher(
    private val bitmap: Bitmap,
    private val options: RequestOptions
) : ProviderSource {

    class BitmapFetcherFactory : ProviderSource.ProviderSourceFactory<Bitmap> {
        override fun create(
            data: Bitmap,
            options: RequestOptions,
        ): ProviderSource = BitmapFetcher(data, options)
    }

    /**
     * The bitmap is wrapped as is, with no decoding or scaling, so the result is marked unsampled
     * and its source is memory.
     */
    override suspend fun fetch(): FetchResult {
        val context = options.context
        return DrawableCacheKey(
            drawable = BitmapDrawable(context.resources, bitmap),
            isSampled = false,
            dataSource = DataSource.MEMORY
        )
    }
}
