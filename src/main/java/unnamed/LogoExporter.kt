/*
 * Writes the app logo drawable as a PNG file in the cache and returns a FileProvider content URI
 * for it. The instance fixes the directory and file paths. The static exportLogo reads those paths
 * from the exporter it is given.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleCoroutineScope
import com.ixratia.wheely.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class LogoExporter(
    val context: MainActivity,
    val lifecycle: LifecycleCoroutineScope,
) {

    val imagesDir = File(context.cacheDir, "images")
    val logoFile = File(imagesDir, "logo.png")

    var logoUri: Uri? = null

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun exportLogo(exporter: LogoExporter): Uri {
            val context = exporter.context
            val drawable = BitmapFactory.decodeResource(context.resources, R.drawable.app_logo)
            // The directory must exist before FileOutputStream opens the file inside it, or
            // opening fails.
            exporter.imagesDir.mkdirs()
            val logoFile = exporter.logoFile
            val logoStream = FileOutputStream(logoFile)
            // PNG is lossless, so the quality value of 100 has no effect.
            drawable.compress(Bitmap.CompressFormat.PNG, 100, logoStream)
            logoStream.close()
            // The authority and the file's location must match a FileProvider declared by the app,
            // or getUriForFile throws.
            return FileProvider.getUriForFile(context, "com.ixratia.wheely.provider.FileProvider", logoFile)
        }
    }

}
