/*
 * Builds the multipart "photo" part for a user's upload, with the user id as file name, preferring
 * a downsampled, EXIF-rotated JPEG re-encoding written to file.
 */
package unnamed

import android.graphics.Bitmap
import com.ixratia.app.obj.User2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream

internal fun UserPicUploader.uploadUserPhoto(photoFile: File, user: User2, file: File): MultipartBody.Part {
    // Re-encode the photo as JPEG; if memory runs out, the original file is uploaded instead.
    val photoFile = try {
        val sampled = BitmapUtils.decodeSampled(photoFile)
        val bitmap = BitmapUtils.rotateByExif(photoFile, sampled)

        // The file is created if missing and then overwritten at JPEG quality 75.
        file.createNewFile()
        FileOutputStream(file).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream)
        }

        bitmap.recycle()
        file
    } catch (e: OutOfMemoryError) {
        // Other errors, such as an IOException from writing, are not caught and reach the caller.
        photoFile
    }

    // The local photoFile shadows the parameter, so the part sends whichever file the try chose.
    return MultipartBody.Part.createFormData(
        "photo", user.id, photoFile.asRequestBody(
            "image/jpeg".toMediaTypeOrNull()
        )
    )
}
