package unnamed

import android.net.Uri
import com.ixratia.app.obj.User2
import java.io.File

interface AttachmentUploader {
    /**
     * Only accessory is nullable; user and file must always be given.
     */
    fun uploadFile(user: User2, file: File, accessory: accessoryId?)

    fun uploadFromUri(user: User2, uri: Uri, callback: DispatchingFunction3)

    fun uploadEvent(user: User2, event: EventDispatcher2)
}
