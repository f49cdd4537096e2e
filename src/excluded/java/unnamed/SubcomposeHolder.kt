/*
 * Connects a slot reuse policy to a SubcomposeState stored on a ComposeNode. measureBlock finds or
 * creates the node's state, attaches it to this holder and prepares it. If the policy has changed,
 * measureBlock also resets the state and requests a remeasure of its root. slotsBlock and
 * contentBlock reach the state through requireState, which throws until state is set.
 */
package unnamed

class SubcomposeHolder(val policy: SlotReusePolicy) {
    var state: SubcomposeState? = null

    fun requireState(): SubcomposeState =
        state ?: throw IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout")

    constructor() : this(NoOpSlotReusePolicy)

    val slotsBlock: Function2<ComposeNode, CompositionObserver, Unit> =
        { _: ComposeNode, observer: CompositionObserver ->
            requireState().composition = observer
            Unit
        }

    val contentBlock: Function2<ComposeNode, Function2<Any?, Any?, Unit>, Unit> =
        { node: ComposeNode, block: Function2<Any?, Any?, Unit> ->
            requireState().let { slotsHolder ->
                node.addSlots(SubcomposeSlots(slotsHolder, block, slotsHolder.slots))
            }
            Unit
        }

    val measureBlock: Function2<ComposeNode, SubcomposeHolder, Unit> =
        { node: ComposeNode, _: SubcomposeHolder ->
            // The node keeps its state so that it survives a change of holder
            val state = node.subcomposeState ?: SubcomposeState(node, policy).also {
                node.subcomposeState = it
            }
            this@SubcomposeHolder.state = state
            requireState().prepare()

            requireState().let {
                // This is an identity check, so only a different policy instance triggers the
                // reset and remeasure; running again with the same policy does no extra work.
                if (it.policy !== policy) {
                    it.policy = policy
                    it.reset(forceComposition = false)
                    ComposeNode.requestRemeasure(
                        it.root,
                        false,
                        7
                    )
                }
            }
            Unit
        }

    interface SubcomposeCallbacks {
        val slotCount: Int get() = 0

        fun dispose()

        fun onRequest(request: SlotRequest) {}

        fun onSlotEvent(slot: Int, time: Long) {}
    }
}
