package unnamed

import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.architecture.external.ActivityResultHandler
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSLauncher

/**
 * The activity's launches for the store's actions: a card's Braintree 3-D Secure check and the gallery
 * (GetContent, its picture back as PaymentEvent.PictureFromGallery). The camera, permission and Google Pay
 * branches wait in pending ImagePickerActionHandler.2.kt.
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
            else -> false
        }
    }
}
