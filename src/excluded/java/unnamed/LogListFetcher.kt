/*
 * Fetches log_list.zip under the base URL held in id without any HTTP caching, runs the call on
 * the IO dispatcher and returns whatever the CallExecution block yields.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrl
import unnamed.OkHttpClient
import okhttp3.Request

class LogListFetcher(
    private val id: String,
    private val httpClient: Lazy<OkHttpClient>
) : LogHandler {
    override suspend fun handle(): Any? {
        // toHttpUrl throws on an invalid id; addPathSegment appends to the existing path, so a
        // base path /v3 becomes /v3/log_list.zip.
        val request = Request.Builder()
            .url(id.toHttpUrl().newBuilder().addPathSegment("log_list.zip").build())
            .cacheControl(
                CacheControl.Builder()
                    .noCache()
                    .noStore()
                    .build()
            )
            .header("Max-Size", 2097152L.toString())
            .build()
        val call = httpClient.value.newCall(request)
        return withContext(Dispatchers.IO, CallExecution(call, null))
    }
}
