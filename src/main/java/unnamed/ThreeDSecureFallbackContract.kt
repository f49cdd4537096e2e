package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent

// Written from its callers: Braintree3DSFallbackLauncher hands it to ActivityResultHandler.launch
// with the same Braintree3DSActivity intent as Braintree3DSLauncher ("only the result contract
// differs"). That launcher is BraintreeVerifierFactory's, the ride flow's verifier, whose
// PaymentActionHandler takes the Braintree results as PaymentEvent.BraintreeVerificationSuccessful/
// Failed/Cancelled; so its result becomes those events, read as ResultContractEntry.
// BraintreeVerification reads it. ActivityResultHandler registers it with the other entries.

/** The Braintree 3-D Secure screen's result when the ride flow's verifier started it. */
data object ThreeDSecureFallbackContract : ResultContractEntry<Intent, ActivityResult>(
    ActivityResultContracts.StartActivityForResult(),
    { result -> dispatchBraintreeResult(result.resultCode, result.data) },
)
