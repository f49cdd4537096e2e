/*
 * Supplies the card verification pieces. Success events dispatch a checkout verification action,
 * failure events dispatch a common verification action, and launch events go to a 3-D Secure
 * fallback launcher built from the context and result handler. Each call creates a new instance.
 */
package unnamed

import android.content.Context
import com.ixratia.app.architecture.external.ActivityResultHandler
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSFallbackLauncher

object BraintreeVerifierFactory : VerifierProvider {
    /**
     * The handlers accept any VerificationParams, so narrowing them to a subtype is sound.
     */
    override fun getSuccessListener(): ResultCallback9<VerifyEvent.Checkout> =
        CheckoutVerificationHandler() as ResultCallback9<VerifyEvent.Checkout>

    override fun getFailureListener(): ResultCallback9<VerifyEvent.Common> =
        CommonVerificationHandler() as ResultCallback9<VerifyEvent.Common>

    override fun createVerifier(context: Context?, handler: ActivityResultHandler): ResultCallback9<VerifyEvent.Launch> =
        Braintree3DSFallbackLauncher(context, handler)
}
