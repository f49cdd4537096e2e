package unnamed

// Written from its callers: ScreenStateReducer4 (copies in a camera or gallery result, copies
// either back to null), CommonHelpers2 and AppState (the storedActivityResults slice), AppModule
// (the initial slice, both results null). The last picture result of each kind, kept until removed.
data class StoredActivityResults(
    val cameraResult: CameraResult? = null,
    val galleryResult: GalleryResult? = null,
)
