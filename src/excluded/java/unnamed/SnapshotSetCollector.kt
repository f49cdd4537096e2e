/*
 * Apply observer that sends a whole applied set to the channel as soon as the set holds a state
 * that is either not a DerivedStateRecord or a DerivedStateRecord for which isReadIn(4) is true. A
 * WrappedStateSet is scanned directly through its backing set's slot metadata. Any other set goes
 * through the generic any check.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class SnapshotSetCollector(
    private val channel: Channel<Set<Any>>
) : (Set<Any>, Snapshot2) -> Unit {
    override fun invoke(states: Set<Any>, snapshot: Snapshot2) {
        // Forward the applied set once it holds a state that may have been read.
        if (states is WrappedStateSet) {
            val elements = states.set.elements
            val metadata = states.set.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skip a group of eight slots when none of them is occupied.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Eight slots per group, but seven on the last group, where i equals
                        // lastIndex.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val state = elements[(i shl 3) + j]
                                if (state !is DerivedStateRecord || state.isReadIn(4)) {
                                    // Returns after the first match, so a set is sent at most
                                    // once.
                                    channel.trySend(states)
                                    return
                                }
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }
            // Prevents the generic check from running again on a set that was already scanned.
            return
        }
        if (states.any { it !is DerivedStateRecord || it.isReadIn(4) }) {
            channel.trySend(states)
        }
    }
}
