package unnamed

sealed class RemoveResult : ActionBase {
    /**
     * Both results default to the PROFILE context when none is given.
     */
    data class RemoveGalleryResult(val context: RemoveGalleryContext = RemoveGalleryContext.PROFILE) : RemoveResult(), GetTransformer
    data class RemoveCameraResult(val context: RemoveCameraContext = RemoveCameraContext.PROFILE) : RemoveResult(), GetTransformer
}
