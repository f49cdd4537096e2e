/*
 * Handles the profile photo in the store. Picture results from the camera or gallery, and delete
 * requests, each start an interactor call whose callback dispatches the outcome. isRelevant does
 * this work as a side effect while deciding relevance. It returns true only for the two fresh
 * picture events, and false for the remove-result and delete actions even after acting on them.
 */
package unnamed

// The profile photo's upload and removal (attached in App). Joined: PictureResultCleanup -> RemoveResult, Origin ->
// CameraContext, GalleryOrigin -> GalleryContext, PictureResult -> PaymentEvent (succeeded -> taken, origin -> context),
// the screen's camera/gallery results -> storedActivityResults, deletePhoto -> deleteUserPhoto, progressAction ->
// LoadingActions.emptyResult; the callbacks' lost lambdas (DispatchingFunction3 case 2, EventDispatcher2 case 3) are
// photoResultAction/photoDeletedAction (ProfileImageParts.kt).

import android.net.Uri

class ProfileImageStore(
    private val interactor: AttachmentUploader,
    private val profileSelector: ProfileSelector,
    private val fileSelector: FileSelector
) : ReduxComponent<Effect, AppState>() {

    override fun isRelevant(action: Effect, state: AppState): Boolean =
        state.storedActivityResults.let { screen ->
            when {
                // A removed camera result for the profile context replays any stored camera result
                // as an upload; the gallery branch below mirrors this.
                action is RemoveResult.RemoveCameraResult -> {
                    if (action.context == CameraContext.PROFILE) {
                        screen.cameraResult?.let { uploadFile(it.taken, state) }
                    }
                    false
                }
                action is RemoveResult.RemoveGalleryResult -> {
                    if (action.context == GalleryContext.PROFILE) {
                        screen.galleryResult?.let { uploadUri(it.photo, state) }
                    }
                    false
                }
                // Deletion is skipped with no dispatch when no profile model is selected.
                action == PhotoAction.DeletePhotoAction -> {
                    profileSelector(state)?.let { model ->
                        interactor.deleteUserPhoto(model) { dispatch(photoDeletedAction(it)) }
                    }
                    false
                }

                action is PaymentEvent.PictureFromCamera -> {
                    if (action.context == CameraContext.PROFILE) {
                        uploadFile(action.taken, state)
                    }
                    true
                }
                action is PaymentEvent.PictureFromGallery -> {
                    if (action.context == GalleryContext.PROFILE) {
                        uploadUri(action.content, state)
                    }
                    true
                }
                else -> false
            }
        }

    /**
     * Dispatches removal actions for the chat context. These pass through isRelevant but, not
     * being PROFILE, start no upload.
     */
    override fun onStoreAttached() {
        dispatch(RemoveResult.RemoveCameraResult(CameraContext.CHAT))
        dispatch(RemoveResult.RemoveGalleryResult(GalleryContext.CHAT))
    }

    /**
     * Returns without dispatching anything when the capture failed or when no profile model or
     * file is selected. The loading action is sent only once the upload is about to start.
     */
    fun uploadFile(success: Boolean, state: AppState) {
        if (!success) return
        val model = profileSelector(state) ?: return
        val file = fileSelector(state) ?: return
        dispatch(LoadingActions.emptyResult())
        interactor.uploadFile(model, file) { dispatch(photoResultAction(it)) }
    }

    /**
     * A null uri or a missing profile model stops before the loading action is dispatched.
     */
    fun uploadUri(uri: Uri?, state: AppState) {
        if (uri == null) return

        val model = profileSelector(state) ?: return

        dispatch(LoadingActions.emptyResult())
        interactor.uploadFromUri(model, uri) { dispatch(photoResultAction(it)) }
    }
}
