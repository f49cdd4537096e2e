package unnamed

import androidx.core.content.FileProvider
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.architecture.external.ActivityResultHandler
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSLauncher
import com.ixratia.wheely.R
import java.io.File

/**
 * The activity's launches for the store's actions: a card's Braintree 3-D Secure check, the gallery
 * (GetContent, its picture back as PaymentEvent.PictureFromGallery) and the camera (TakePicture into the chat's or
 * the profile's photo file, asking for the camera permission first) and Google Pay's payment data task (GooglePayContract;
 * nothing in the build sends OpenGooglePay: GooglePayController awaits the task itself). Joined (the first commit's → the build's): PhotoTarget → CameraContext,
 * TakeChatPictureContract/TakeProfilePictureContract → ResultContractEntry.ChatUri/ProfileUri, permissionState.status →
 * permissionState.camera, PermissionStatus.Denied(shouldShowRationale) → NotGranted(showRationale), requestDialog →
 * activityRequest, CloseDialog → SerializerProvider (as PermissionsStore's camera dialog), CameraPermission →
 * PermissionState2.CameraPermission, chatSessionState → openedChat(), activeSupportState → the profile's
 * getOrderLocation().
 */
class ImagePickerActionHandler(
    val handler: ActivityResultHandler,
    val activity: SingleScreenActivity,
    val verifyCardFactory: VerifyCardFactory
) : ReduxComponent<Action2, State3>() {

    val mimeType = "image/*"

    /**
     * Handles navigation and permission actions by launching through handler; every branch returns
     * false.
     */
    override fun isRelevant(kn: Action2, ds: State3): Boolean {
        return when {
            kn is NavigationAction.PerformBraintreeVerification -> {
                val verifyData =
                    VerificationRequest.Braintree(
                        paymentMethodId = kn.paymentMethodId,
                        clientToken = kn.clientToken,
                        nonce = kn.paymentMethodNonce,
                        forceChallenge = kn.forceChallenge,
                        amount = kn.amount,
                        paymentId = kn.paymentId
                    )
                val context = activity.createSdkAttributionContext(Sdk.BRAINTREE)
                (verifyCardFactory.createVerifier(context, handler) as Braintree3DSLauncher).launch(verifyData)
                false
            }
            kn is NavigationAction.OpenCamera -> {
                val state = ds as AppState
                // Granted launches the capture at once; Denied logs analytics, then shows a
                // rationale dialog whose OK button dispatches CameraPermission, or dispatches it
                // directly.
                when (val status = state.permissionState.camera) {
                    PermissionStatus.Granted -> {
                        deliverImageUri(kn.context, kn.resultFile)
                    }
                    is PermissionStatus.NotGranted -> {
                        // The first commit built the event, took the analytics instance and logged the event on it.
                        Analytics.log(AnalyticsEvent.CameraPermissionDenied())
                        if (status.showRationale) {
                            dispatch(
                                activityRequest(
                                    Message3(MessageText.Resource(R.string.camera_permission_denied)),
                                    DialogButton(
                                        titleRes = R.string.button_ok,
                                        action = PermissionState2.CameraPermission
                                    ),
                                    DialogButton(
                                        titleRes = R.string.button_close,
                                        action = SerializerProvider()
                                    )
                                )
                            )
                        } else {
                            dispatch(PermissionState2.CameraPermission)
                        }
                    }
                    else -> Unit
                }
                false
            }
            kn is PermissionResult.CameraResult -> {
                val state = ds as AppState
                if (kn.result == PermissionStatus.Granted) {
                    // The target is CHAT whenever a chat session exists. The file comes from the
                    // chat session first, then the profile's state, and nothing launches if
                    // neither has one.
                    val target = if (state.openedChat() != null) CameraContext.CHAT else CameraContext.PROFILE
                    val file = state.openedChat()?.photoFile
                        ?: state.getOrderLocation()?.photoFile
                    if (file != null) {
                        deliverImageUri(target, file)
                    }
                }
                false
            }
            kn is NavigationAction.OpenGallery -> {
                // Chat and profile pictures come back through different contracts, so the target
                // picks the contract.
                val contract = when (kn.context) {
                    GalleryContext.CHAT -> ResultContractEntry.ChatImage
                    GalleryContext.PROFILE -> ResultContractEntry.ProfileImage
                }
                handler.launch(mimeType, contract)
                false
            }
            kn is NavigationAction.OpenGooglePay -> {
                handler.launch(kn.task, GooglePayContract)
                false
            }
            else -> false
        }
    }

    fun deliverImageUri(target: CameraContext, file: File) {
        val contract = when (target) {
            CameraContext.CHAT -> ResultContractEntry.ChatUri
            CameraContext.PROFILE -> ResultContractEntry.ProfileUri
        }
        // getUriForFile throws IllegalArgumentException if the file is outside the paths
        // configured for this authority.
        val uri = FileProvider.getUriForFile(activity, "com.ixratia.wheely.provider.FileProvider", file)
        handler.launch(uri, contract)
    }
}
