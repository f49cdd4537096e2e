/*
 * Returns ImageLoader(client, context), with the OkHttpClient as the first argument.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

object ImageLoaderFactory : Function2<OkHttpClient, Context, ImageLoader> {
    override fun invoke(p1: OkHttpClient, p2: Context): ImageLoader = ImageLoader(p1, p2)
}
