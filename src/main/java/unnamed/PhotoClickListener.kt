package unnamed

import android.view.View
import java.io.File

/**
 * Written from its caller, AttachPhotoViewHolder (the take-photo button of the chat's attachment sheet, which hands
 * it the holder): it makes the file the camera writes the photo to and sends NavigationAction.OpenCamera for the chat
 * (ImagePickerActionHandler asks for the camera permission and starts the camera; HomeChatReducer keeps the file
 * for ChatReducer, which sends it once the camera reports a photo taken). The file's place, the cache's images
 * folder that the app's FileProvider shares, and its name are guesses.
 */
class PhotoClickListener(private val holder: AttachPhotoViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        val dir = File(holder.itemView.context.cacheDir, "images").apply { mkdirs() }
        val file = File.createTempFile("chat_photo", ".jpg", dir)
        ActionDispatcher.dispatch(NavigationAction.OpenCamera(CameraContext.CHAT, file))
    }
}
