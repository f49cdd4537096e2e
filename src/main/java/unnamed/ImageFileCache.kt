// Written from its callers: OrderNotificationFactory (builds it over the app's OkHttp client and context),
// NotificationActionHandler (load, getCachedFile, DECODE_OPTIONS), LogoutMiddleware (deletes the files that
// cachePreferences names under context.cacheDir, then clears cachePreferences).
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Images downloaded once and kept as files in the cache directory; cachePreferences maps each URL to its file name.
 */
class ImageFileCache(private val client: OkHttpClient, val context: Context) {

    val cachePreferences: SharedPreferences = context.getSharedPreferences("image_file_cache", Context.MODE_PRIVATE)

    /** The file kept for url, or null when it was never loaded or its file is gone. */
    fun getCachedFile(url: String): File? {
        val name = cachePreferences.getString(url, null) ?: return null
        return File(context.cacheDir, name).takeIf { it.isFile }
    }

    /**
     * The image at url, from its cached file or else downloaded and cached. Blocks: call it off the main thread.
     * Null when it can be neither downloaded nor decoded.
     */
    fun load(url: String): Bitmap? {
        getCachedFile(url)?.let { file ->
            BitmapFactory.decodeFile(file.absolutePath, DECODE_OPTIONS)?.let { return it }
        }
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val bytes = response.body?.bytes()
                if (!response.isSuccessful || bytes == null) return null
                val name = "image_" + UUID.randomUUID()
                File(context.cacheDir, name).writeBytes(bytes)
                cachePreferences.edit().putString(url, name).apply()
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, DECODE_OPTIONS)
            }
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            // Not a valid http(s) URL.
            null
        }
    }

    companion object {
        @JvmField
        val DECODE_OPTIONS = BitmapFactory.Options()
    }
}
