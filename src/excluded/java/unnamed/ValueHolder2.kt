/*
 * Pairs an atomic slot for a pending State2, initially null, with a lock from SharedLocks.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ValueHolder2 {
    @JvmField
    val pending = AtomicReference<State2?>(null)

    @JvmField
    val job: SharedLock = SharedLocks.create()

    class State2(
        @JvmField val state: StateKind,
        @JvmField val job: TaskJob,
    )
}
