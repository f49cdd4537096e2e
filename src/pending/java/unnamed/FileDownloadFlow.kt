/*
 * Writes each HTTP response body to a file in storage and emits that file's content URI
 * downstream.
 */
package unnamed

import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.flow.FlowCollector
import okio.buffer
import okio.sink

class FileDownloadFlow<T : HttpResponse>(
	val downstream: FlowCollector<Uri>,
	val settings: DownloadSettings
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// For "attachment; filename=report.pdf" the name becomes report.pdf; no header or no
		// filename part gives the default.
		val fileName = value.header("Content-Disposition")?.let { prop ->
			prop.split(';').firstOrNull { "filename=" in it }
				?.substringAfter("filename=") ?: settings.defaultFileName
		}?.let { baseName(it) } ?: settings.defaultFileName
		val file = settings.storage.fileFor(fileName)
		file.parentFile?.mkdirs()
		value.body?.use { body ->
			file.sink().buffer().use { sink ->
				sink.writeAll(body.source())
			}
		}
		val uri = settings.storage.fileFor(fileName).run {
			FileProvider.getUriForFile(
				settings.storage.context,
				"com.example.app.provider.FileProvider",
				this
			)
		}
		downstream.emit(uri)
	}

	/**
	 * Keeps only the text after the last slash or backslash; an empty, "." or ".." result falls
	 * back to the default name.
	 */
	private fun baseName(name: String): String {
		val base = name.substringAfterLast('/').substringAfterLast('\\')
		return if (base.isEmpty() || base == "." || base == "..") settings.defaultFileName else base
	}
}
