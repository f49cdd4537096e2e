/*
 * Passes element 0 as OkHttpClient and element 1 as Context to ImageLoaderFactory and returns the
 * ImageLoader it builds.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class OkHttpContextInvoker(private val factory: ImageLoaderFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val t1 = it[0] as OkHttpClient
        val t2 = it[1] as Context
        return factory(t1, t2)
    }
}
