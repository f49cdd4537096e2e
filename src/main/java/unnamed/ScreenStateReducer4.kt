/*
 * A reducer that stores or clears the camera and gallery picture results. Each handled action
 * returns a copy with one field changed, and any other action returns the same state instance.
 */
package unnamed

import android.net.Uri

object ScreenStateReducer4 : ActionReducer<Action2, StoredActivityResults> {
    override fun reduce(action: Action2, state: StoredActivityResults): StoredActivityResults {
        var result = state
        result = when (action) {
            is PaymentEvent.PictureFromCamera -> result.copy(cameraResult = CameraResult(action.context, action.taken))
            is PaymentEvent.PictureFromGallery -> result.copy(galleryResult = GalleryResult(action.content, action.context))
            is RemoveResult.RemoveCameraResult -> result.copy(cameraResult = null)
            is RemoveResult.RemoveGalleryResult -> result.copy(galleryResult = null)
            else -> result
        }

        return result
    }
}
