// Written from its callers: ActivityRequestRegistrar implements it (launch, onCreate); the 3-D
// Secure launchers (Braintree3DSLauncher, Braintree3DSFallbackLauncher) and VerifierProvider's
// createVerifier take it.
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Launches activity-result requests; each request must have been registered when the activity was
 * created (onCreate).
 */
interface RequestRegistrar : DefaultLifecycleObserver {
    fun <I, O> launch(input: I, resultRequest: ActivityResultHolder<I, O>)
}
