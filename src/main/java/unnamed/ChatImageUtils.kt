/*
 * Copies a picked image from a content Uri into a cache file, decodes it downsampled and turned
 * upright by its EXIF orientation, then re-encodes it as a JPEG in the app's chat_images folder.
 * It returns that file, a FileProvider Uri for it and a name carrying the pixel size.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

object ChatImageUtils {

    @Throws(IOException::class)
    fun prepareImageForChat(context: Context, fileUri: Uri): SendData {
        // The bitmap helpers read from a file, so the stream is copied here first; the finally
        // block deletes the copy even when decoding throws.
        val tempFile = File.createTempFile("chat_raw_pic", null, context.cacheDir)
        val sourceBitmap = try {
            context.contentResolver.openInputStream(fileUri)?.use { ownRequest ->
                tempFile.outputStream().use {
                    ownRequest.copyTo(it, 8192)
                }
            } ?: throw IllegalStateException("can't create temp file")

            BitmapUtils.rotateByExif(tempFile, BitmapUtils.decodeSampled(tempFile))
        } finally {
            tempFile.delete()
        }

        val picturesDir = File(context.filesDir, "chat_images")
        if (!picturesDir.exists()) {
            picturesDir.mkdir()
        }
        val outputImage = File.createTempFile(
            "chat_pic", ".jpeg",
            picturesDir
        )

        val outputUri = FileProvider.getUriForFile(
            context,
            "com.ixratia.wheely.provider.FileProvider",
            outputImage
        )

        val to = java.lang.StringBuilder()
        // Joins width, height and file name with "x": a 1024 by 768 bitmap gives
        // "1024x768xchat_pic123.jpeg".
        val remoteName = to.append(
            sourceBitmap.width
        ).append("x")
            .append(sourceBitmap.height)
            .append("x")
            .append(outputImage.name)
            .toString()

        outputImage.outputStream().use {
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 75, it)
            // The bitmap is recycled once compressed, so it can't be used after this.
            sourceBitmap.recycle()
        }

        return SendData(
            file = outputImage,
            externalUri = outputUri,
            remoteName = remoteName
        )
    }

    data class ShareData(
        val uri: Uri,
        val type: String = "image/png"
    )

    data class SendData(
        val file: File,
        val externalUri: Uri,
        val type: String = "image/jpeg",
        val remoteName: String
    )

}
