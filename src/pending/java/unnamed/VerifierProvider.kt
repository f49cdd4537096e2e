// Written from its callers: VerifyCardFactory (the card form's) and BraintreeVerifierFactory (the
// ride flow's, which named it UL2) implement it; ImagePickerActionHandler calls createVerifier.
package unnamed

import android.content.Context
import com.ixratia.app.architecture.external.ActivityResultHandler

/**
 * Hands out the three callbacks of a payment-method verification: the launcher that starts a
 * 3-D Secure check, and the listeners for the checkout gateway's and the common (web) checks.
 */
interface VerifierProvider {
    /** context may be null; the launcher passes it on unchanged. */
    fun createVerifier(context: Context?, handler: ActivityResultHandler): ResultCallback9<VerifyEvent.Launch>

    fun getSuccessListener(): ResultCallback9<VerifyEvent.Checkout>

    fun getFailureListener(): ResultCallback9<VerifyEvent.Common>
}
