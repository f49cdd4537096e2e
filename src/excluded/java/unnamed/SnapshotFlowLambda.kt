/*
 * Turns a block that reads snapshot state into a flow. The block first runs inside a nested
 * snapshot whose read observer, SnapshotStateListener, adds each state it reads to the shared seen
 * set, and that first result is emitted. SnapshotSetCollector is registered as an apply observer
 * and pushes applied change sets into the channel. Each batch of change sets is checked against
 * seen. On a match, seen is cleared, the block runs again, and the result is emitted only if it
 * differs from the last one.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

internal class SnapshotFlowLambda<T>(
    private val block: () -> T
) : suspend FlowCollector<T>.() -> Unit {

    override suspend fun invoke(collector: FlowCollector<T>) {
        val seen = ObservedStates<Any>(null)
        val snapshotStateListener = SnapshotStateListener(seen)

        // Unlimited capacity, so the apply observer's trySend never fails because the channel is
        // full.
        val channel = Channel<Set<Any>>(Channel.UNLIMITED)
        val applyObserver = SnapshotSetCollector(channel)

        // Register the apply observer.
        SnapshotGlobals.advanceGlobalSnapshot(SnapshotGlobals.emptyObserver)
        // The global observer list is shared, so it is replaced under the lock.
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers + applyObserver
        }
        val job = CompositeHandler2(applyObserver)

        try {
            // The read observer fills seen with every state the block reads while this snapshot is
            // current.
            val snapshot = SnapshotGlobals.currentSnapshot().takeNestedSnapshot(snapshotStateListener)
            var lastEmittedState = try {
                val previous = snapshot.makeCurrent()
                try {
                    block()
                } finally {
                    Snapshot2.restoreCurrent(previous)
                }
            } finally {
                snapshot.dispose()
            }

            collector.emit(lastEmittedState)

            while (true) {
                var found = false
                // Suspends until at least one change set arrives.
                var changed: Set<Any> = channel.receive()
                while (true) {
                    // Look for a state read by the block among the applied changes.
                    found = found || run scan@{
                        val elements = seen.elements
                        val metadata = seen.metadata
                        // Metadata holds eight slot bytes per long, so lastIndex is the index of
                        // the final group that gets scanned.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Skip a group of eight slots when none of them is occupied.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Before the last group, i - lastIndex is negative, its
                                    // inverse is non-negative, and the shift gives 0, so count is
                                    // 8. On the last group the difference is 0, the inverse is -1,
                                    // the shift gives 1, and count is 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A low byte below 128 marks an occupied slot; its element
                                        // is tested against the applied changes.
                                        if ((slot and 0xffL) < 128L && changed.contains(elements[(i shl 3) + j])) {
                                            return@scan true
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) break
                                }
                                if (i == lastIndex) break
                                i++
                            }
                        }
                        false
                    }
                    // Drains any sets already queued without suspending, so several applies lead
                    // to a single re-run.
                    changed = channel.tryReceive().getOrNull() ?: break
                }

                if (found) {
                    // Cleared before the re-run so only the states the new run reads are watched.
                    seen.clear()
                    val nextSnapshot = SnapshotGlobals.currentSnapshot().takeNestedSnapshot(snapshotStateListener)
                    val newState = try {
                        val previous = nextSnapshot.makeCurrent()
                        try {
                            block()
                        } finally {
                            Snapshot2.restoreCurrent(previous)
                        }
                    } finally {
                        nextSnapshot.dispose()
                    }
                    // Uses equals, so an equal result is not emitted again.
                    if (newState != lastEmittedState) {
                        collector.emit(newState)
                        lastEmittedState = newState
                    }
                }
            }
        } finally {
            // Runs on every exit, including cancellation of the collecting coroutine.
            job.dispose()
        }
    }
}
