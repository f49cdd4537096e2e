/*
 * C claims the slot's current e index, lowering f to it if smaller, and refuses while a claim is
 * held; Code hands the index to slot.q and clears the claim and continuation.
 */
package unnamed

class WaiterResumeOp : prn<wq2<*>>() {
    var continuation: zD? = null
    var claimedIndex: Long = -1 // claimed index, or -1 while the slot is free

    override fun C(slot: wq2<*>): Boolean {
        if (claimedIndex >= 0) return false
        val index = slot.e
        if (index < slot.f) slot.f = index
        claimedIndex = index
        return true
    }

    override fun Code(slot: wq2<*>) =
        slot
            .q(claimedIndex.also { claimedIndex = -1; continuation = null })
}
