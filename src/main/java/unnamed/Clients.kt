// Written from its callers: WheelyGlideModule (the client Glide loads images with).
package unnamed

import okhttp3.OkHttpClient

/** The image loader's HTTP client: one plain client, made on first use (no file says how it was configured). */
object Clients {
    private val default by lazy { OkHttpClient() }

    @JvmStatic
    fun defaultClient(): OkHttpClient = default
}
