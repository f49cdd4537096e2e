/*
 * Supplies the card-verification parts: a launcher for the verify step, and success and failure
 * listeners that wrap their events as card form actions and pass them to callback.
 */
package unnamed

import android.content.Context
import com.ixratia.app.architecture.external.ActivityResultHandler
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSLauncher

class VerifyCardFactory(
    val callback: (Action) -> Unit
) : VerifierProvider {
    override fun createVerifier(context: Context?, handler: ActivityResultHandler): ResultCallback9<VerifyEvent.Launch> {
        return Braintree3DSLauncher(context, handler)
    }

    override fun getSuccessListener(): ResultCallback9<VerifyEvent.Checkout> {
        return SuccessEventHandler(this)
    }

    override fun getFailureListener(): ResultCallback9<VerifyEvent.Common> {
        return FailureEventHandler(this)
    }
}
