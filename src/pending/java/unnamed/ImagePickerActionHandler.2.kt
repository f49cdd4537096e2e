// The rest of ImagePickerActionHandler (src/main/java, with its Braintree 3-D Secure and gallery branches; PhotoTarget
// there is GalleryContext, GalleryPictureContract/ProfilePictureGalleryContract ResultContractEntry.ChatImage/ProfileImage).
// Waiting on names in no file: the camera actions (NavigationAction.OpenCamera/OpenGooglePay wait in
// NavigationAction.2.kt: CameraAction, LoadResult), PermissionStatus.Denied's rationale, CameraPermission,
// PermissionResult.CameraResult, PhotoTarget and its contracts (GalleryPictureContract, TakeChatPictureContract...),
// GooglePayContract, requestDialog; nothing in the build sends these actions
// (AttachPhotoViewHolder's take-photo listener, PhotoClickListener, is in no file).
package unnamed

import androidx.core.content.FileProvider
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSLauncher
import com.ixratia.wheely.R
import java.io.File

class ImagePickerActionHandler(
    val handler: ImagePickerLauncher,
    val activity: MainActivity,
    val verifyCardFactory: VerifyCardFactory
) : ReduxComponent<Action2, State3>() {

    val mimeType = "image/*"

    /**
     * Handles navigation and permission actions by launching through handler; every branch returns
     * false.
     */
    override fun isRelevant(kn: Action2, ds: State3): Boolean {
        val state = ds as AppState
        return when {
            kn is NavigationAction.OpenCamera -> {
                // Granted launches the capture at once; Denied logs analytics, then shows a
                // rationale dialog whose OK button dispatches CameraPermission, or dispatches it
                // directly.
                when (val status = state.permissionState.status) {
                    PermissionStatus.Granted -> {
                        deliverImageUri(kn.target, kn.file)
                    }
                    is PermissionStatus.Denied -> {
                        AnalyticsEvent.CameraPermissionDenied()
                        Analytics.getInstance()
                        EventTracker.log(AnalyticsEvent.CameraPermissionDenied())
                        if (status.shouldShowRationale) {
                            post(
                                requestDialog(
                                    DialogMessage(Strings.of(R.string.camera_permission_denied)),
                                    DialogButton(
                                        textRes = R.string.button_ok,
                                        action = CameraPermission
                                    ),
                                    DialogButton(
                                        textRes = R.string.button_close,
                                        action = CloseDialog()
                                    )
                                )
                            )
                        } else {
                            dispatch(CameraPermission)
                        }
                    }
                }
                false
            }
            kn is PermissionResult.CameraResult -> {
                if (kn.result == PermissionStatus.Granted) {
                    // The target is CHAT whenever a chat session exists. The file comes from the
                    // chat session first, then the active support state, and nothing launches if
                    // neither has one.
                    val target = if (state.chatSessionState != null) PhotoTarget.CHAT else PhotoTarget.PROFILE
                    val file = state.chatSessionState?.file
                        ?: state.activeSupportState?.file
                    if (file != null) {
                        deliverImageUri(target, file)
                    }
                }
                false
            }
            kn is NavigationAction.OpenGooglePay -> {
                handler.launch(kn.task, GooglePayContract)
                false
            }
            else -> false
        }
    }

    fun deliverImageUri(target: PhotoTarget, file: File) {
        val contract = when (target) {
            PhotoTarget.CHAT -> TakeChatPictureContract
            PhotoTarget.PROFILE -> TakeProfilePictureContract
        }
        // getUriForFile throws IllegalArgumentException if the file is outside the paths
        // configured for this authority.
        val uri = FileProvider.getUriForFile(activity, "com.ixratia.wheely.provider.FileProvider", file)
        handler.launch(uri, contract)
    }
}
