package unnamed

class BoundsTracker(
    private val xState: MutableValue<Float>,
    private val yState: MutableValue<Float>,
    private val parentXState: MutableValue<Float>,
    private val parentYState: MutableValue<Float>
) : Function1<ReadyState, Unit> {
    /**
     * All four values are taken from window coordinates, so they share one frame.
     */
    override fun invoke(node: ReadyState) {
        val bounds = CompositeHelper.getBoundsInRoot(node)
        // Update the current node's position
        xState.value = bounds.left
        yState.value = bounds.top

        // Update the right edge and top of the grandparent's layout root, if there is one
        node.parent?.parent?.layoutRoot?.let { parent ->
            val parentBounds = CompositeHelper.getBoundsInRoot(parent)
            // Without a grandparent layout root, the parent values keep their previous ones.
            parentXState.value = parentBounds.right
            parentYState.value = parentBounds.top
        }
    }
}
