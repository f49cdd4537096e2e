/*
 * Interface that exposes the CancellationException behind a cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

@pa0
interface Cancellable : i31 {
    fun getCancellationCause(): CancellationException
}
