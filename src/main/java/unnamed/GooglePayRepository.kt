package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The Google Pay repository, over the session API, the passenger API and the device attestation.
 * Written from its callers (ModuleLambda case 2, through GpConstructorRef): no file of the first commit
 * holds it.
 */
internal class GooglePayRepository(
    private val scope: CoroutineScope,
    private val sessionApi: SessionApi,
    private val context: Context,
    private val passengerApi: PassengerApi,
    private val attestation: NonceAttestation,
)
