/*
 * Sealed removal results, one for gallery and one for camera, each defaulting to the PROFILE
 * context.
 */
package unnamed

sealed class RemoveResult : ActionBase, Effect {
    data class RemoveGalleryResult(val context: GalleryContext = GalleryContext.PROFILE) : RemoveResult(), GetTransformer
    data class RemoveCameraResult(val context: CameraContext = CameraContext.PROFILE) : RemoveResult(), GetTransformer
}
