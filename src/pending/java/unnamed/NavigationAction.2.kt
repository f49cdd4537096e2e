package unnamed

// The rest of NavigationAction (src/main/java, with OpenGallery and OpenCamera): its Google Pay case. Waiting on names
// in no file (LoadResult, PlayResult); its handler's branch waits in ImagePickerActionHandler.2.kt, and nothing sends it.

sealed class NavigationAction : UiAction {

    data class OpenGooglePay(val task: LoadResult<PlayResult>) : NavigationAction()

}
