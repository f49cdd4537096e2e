/*
 * Holds at most one pending request with its job, and a mutex.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class PendingHolder {
    class PendingEntry(val request: Bv1, val job: i31)

    val pending = AtomicReference<PendingEntry?>(null)
    val mutex: Kv1 = n10.b()
}
