package unnamed

import android.content.Context
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSFallbackLauncher

object BraintreeVerifierFactory : UL2 {
    /**
     * The handlers accept any VerificationResult, so narrowing them to a subtype is sound.
     */
    override fun createErrorCallbacks(): ResultHandler<VerificationResult.Checkout> =
        CheckoutVerificationHandler() as ResultHandler<VerificationResult.Checkout>

    override fun createErrorCallbacksOther(): ResultHandler<VerificationResult.Common> =
        CommonVerificationHandler() as ResultHandler<VerificationResult.Common>

    /**
     * A null context is passed on to the launcher unchanged.
     */
    override fun createVerifier(context: Context?, handler: VerificationEventHandler): ResultHandler<VerificationResult.ThreeDSecure> =
        Braintree3DSFallbackLauncher(context, handler)
}
