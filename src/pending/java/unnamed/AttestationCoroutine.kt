/*
 * Returns a coroutine block that, when run, calls requestAttestation with the captured context and
 * secret.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal fun runAttestation(
    interactor: AttestationInteractor,
    context: Context,
    secret: String
): suspend CoroutineScope.() -> Any? = { interactor.requestAttestation(context, secret) }
