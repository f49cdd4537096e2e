package unnamed

/**
 * A sealed class, so a `when` over it must cover every subclass listed here. The camera and
 * Google Pay cases wait in pending NavigationAction.2.kt.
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

}

/** Marks the image picker's requests (NavigationAction.OpenGallery; OpenCamera waits in NavigationAction.2.kt). */
interface ImagePickerAction
