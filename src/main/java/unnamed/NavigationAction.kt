package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import java.io.File

/**
 * A sealed class, so a `when` over it must cover every subclass listed here.
 */
sealed class NavigationAction : UiAction {

    data class PerformBraintreeVerification(
        val paymentMethodId: String,
        val clientToken: String?,
        val paymentMethodNonce: String?,
        val forceChallenge: Boolean,
        val amount: Double?,
        val paymentId: String?,
    ) : NavigationAction()

    /**
     * Also implements the marker interfaces, so type checks against those interfaces match it as
     * well.
     */
    data class OpenGallery(val context: GalleryContext) : NavigationAction(), ImagePickerAction, Marker2

    /** Also a StateSource: the profile's screen keeps the file a photo for it is taken into (ProfileScreenReducer). */
    data class OpenCamera(val context: CameraContext, val resultFile: File) : NavigationAction(), ImagePickerAction, CameraAction, ViewEvent, Marker2, StateSource

    /** Written from its reader, ProfileEditReducer: a move to [destination] (RouteTarget.Root resets the profile's modal). */
    data class Navigate(val destination: RouteTarget) : NavigationAction(), StateSource

    /** Joined: LoadResult → Google's Task (the payment data task that GooglePayService.loadPaymentData gives). */
    data class OpenGooglePay(val task: Task<PaymentData>) : NavigationAction()

}

/** Marks the image picker's requests (NavigationAction.OpenGallery, OpenCamera). */
interface ImagePickerAction

/**
 * Written from its one user, NavigationAction.OpenCamera (a marker of the camera's requests; nothing reads it as such).
 */
interface CameraAction
