/*
 * Loads image files as bitmaps downsampled toward a 500-pixel minimum side, then turns them
 * upright from their EXIF orientation tag. decodeSampled reads only the bounds first, picks a
 * power-of-two sample size, then decodes for real. rotateByExif takes an already decoded bitmap
 * and returns either a rotated copy or the same instance.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException

object BitmapUtils {
    fun decodeSampled(file: File): Bitmap {
        val options = BitmapFactory.Options()
        // Bounds-only pass: no pixels are allocated; only outWidth and outHeight are filled.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        val width = options.outWidth
        val height = options.outHeight

        // Calculate inSampleSize
        var inSampleSize = 1
        if (width != 0 && height != 0 && (height > 500 || width > 500)) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width at least 500 pixels.
            while (halfHeight / inSampleSize >= 500 &&
                halfWidth / inSampleSize >= 500) {
                // Example: 4000x3000 halves to 2000x1500, and the loop stops at 4 (500 and 375
                // fail), so the decode is about 1000x750.
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        // Must be reset, or the second decode would also return no pixels.
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeFile(file.absolutePath, options)
    }

    @Throws(IOException::class)
    fun rotateByExif(file: File, bitmap: Bitmap): Bitmap {
        // The EXIF rotations by 90, 180 and 270 degrees are plain rotations. Any other value,
        // mirrored ones included, returns the bitmap unchanged.
        return ExifInterface(file.absolutePath).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL)
            .let {
                when (it) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> null
                }
            }
            ?.let {
                val matrix = Matrix()
                matrix.postRotate(it)

                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            }
            ?.also {
                // The source is recycled only when a rotated copy replaces it, so callers must not
                // reuse it.
                bitmap.recycle()
            }
            ?: bitmap
    }
}
