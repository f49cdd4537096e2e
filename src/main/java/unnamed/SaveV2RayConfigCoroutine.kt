// Nothing in the build reaches it: its one caller, the pending ApplyConfigContinuation (V2RayInteractor, in no file),
// is launched only by the pending ActionHandler3, and builds a class SaveV2RayConfigCoroutine(context, config, null) where this file
// holds a function. Its one-argument Logger3.error is the app's Logger.error (the build's Logger3 is CameraX's, tag and message).
package unnamed

import android.content.Context

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun saveV2RayConfig(context: Context, config: String) {
    val file = File(context.cacheDir, "network_config_cache")
    var fos: FileOutputStream? = null
    try {
        // FileOutputStream truncates the existing file, so each call replaces the previous config.
        fos = FileOutputStream(file)
        // Преобразуем строку в байты с явным указанием кодировки UTF-8
        val bytes = config.toByteArray(Charsets.UTF_8)
        fos.write(bytes)
    } catch (e: IOException) {
        // Логируем ошибку
        Logger.error("Error saving file: ${e.message}")
    } finally {
        // Runs whether or not the write succeeded. Write errors are only logged, never rethrown.
        fos?.close()
    }
}
