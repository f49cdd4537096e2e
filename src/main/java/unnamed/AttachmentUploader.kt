package unnamed

import android.net.Uri
import com.ixratia.app.obj.User2
import java.io.File

/**
 * The profile photo's upload and removal. Its one implementation, UserPicUploader, gives the
 * members' names and callback types (the first-commit names here were garbled: uploadEvent, and an
 * "accessory" for the upload's callback).
 */
interface AttachmentUploader {
    fun uploadFile(user: User2, file: File, callback: (kotlin.Result<PhotoSource>) -> Unit)

    fun uploadFromUri(user: User2, photoUri: Uri, callback: (kotlin.Result<PhotoSource>) -> Unit)

    fun deleteUserPhoto(user: User2, callback: (kotlin.Result<Unit>) -> Unit)
}
