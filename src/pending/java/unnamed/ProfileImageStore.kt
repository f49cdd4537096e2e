package unnamed

import android.net.Uri

class ProfileImageStore(
    private val interactor: AttachmentUploader,
    private val profileSelector: ProfileSelector,
    private val fileSelector: FileSelector
) : ReduxComponent<Effect, AppState>() {

    /**
     * Returns true only for new camera and gallery results, and cleanup and delete actions return
     * false even when they trigger an upload.
     */
    override fun isRelevant(action: Effect, state: AppState): Boolean =
        state.currentScreenState.let { screen ->
            when {
                // A pending profile camera result still on screen state is uploaded as it is
                // cleared.
                action is PictureResultCleanup.RemoveCameraResult -> {
                    if (action.context == Origin.PROFILE) {
                        screen.camera?.let { uploadFile(it.taken, state) }
                    }
                    false
                }
                action is PictureResultCleanup.RemoveGalleryResult -> {
                    if (action.context == GalleryOrigin.PROFILE) {
                        screen.gallery?.let { uploadUri(it.uri, state) }
                    }
                    false
                }
                action == PhotoAction.DeletePhotoAction -> {
                    // Deleting is skipped when no profile model is selected.
                    profileSelector(state)?.let { model ->
                        interactor.deletePhoto(model) { dispatch(it) }
                    }
                    false
                }

                action is PictureResult.PictureFromCamera -> {
                    if (action.context == Origin.PROFILE) {
                        uploadFile(action.succeeded, state)
                    }
                    true
                }
                action is PictureResult.PictureFromGallery -> {
                    if (action.origin == GalleryOrigin.PROFILE) {
                        uploadUri(action.content, state)
                    }
                    true
                }
                else -> false
            }
        }

    /**
     * On attach, queues cleanup of any camera and gallery results with the chat origin.
     */
    override fun onStoreAttached() {
        dispatch(PictureResultCleanup.RemoveCameraResult(Origin.CHAT))
        dispatch(PictureResultCleanup.RemoveGalleryResult(GalleryOrigin.CHAT))
    }

    /**
     * A failed capture or a missing profile or file does nothing, and progress is dispatched only
     * when an upload actually starts.
     */
    fun uploadFile(success: Boolean, state: AppState) {
        if (!success) return
        val model = profileSelector(state) ?: return
        val file = fileSelector(state) ?: return
        dispatch(progressAction())
        interactor.uploadFile(model, file) { dispatch(it) }
    }

    /**
     * A null uri or a missing profile does nothing, and no file lookup is needed here.
     */
    fun uploadUri(uri: Uri?, state: AppState) {
        if (uri == null) return

        val model = profileSelector(state) ?: return

        dispatch(progressAction())
        interactor.uploadFromUri(model, uri) { dispatch(it) }
    }
}
