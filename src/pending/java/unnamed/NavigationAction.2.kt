package unnamed

// The rest of NavigationAction (src/main/java): its picker and Google Pay cases. Waiting on names in no file
// (ImagePickerAction, CameraAction, LoadResult); their only handler, ImagePickerActionHandler, is pending too.

import java.io.File

sealed class NavigationAction : UiAction {

    /**
     * Also implements the marker interfaces, so type checks against those interfaces match it as
     * well.
     */
    data class OpenGallery(val context: GalleryContext) : NavigationAction(), ImagePickerAction, Marker2

    data class OpenCamera(val context: CameraContext, val resultFile: File) : NavigationAction(), ImagePickerAction, CameraAction, ViewEvent, Marker2

    data class OpenGooglePay(val task: LoadResult<PlayResult>) : NavigationAction()

}
