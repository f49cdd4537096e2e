package unnamed

// The rest of NavigationAction (src/main/java, with OpenGallery): its camera and Google Pay cases. Waiting on names in
// no file (CameraAction, LoadResult); their handler's branches wait in ImagePickerActionHandler.2.kt.

import java.io.File

sealed class NavigationAction : UiAction {

    data class OpenCamera(val context: CameraContext, val resultFile: File) : NavigationAction(), ImagePickerAction, CameraAction, ViewEvent, Marker2

    data class OpenGooglePay(val task: LoadResult<PlayResult>) : NavigationAction()

}
