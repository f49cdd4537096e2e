/*
 * Forwards layer creation and release to a replaceable GraphicsContext and records every layer it
 * creates. drain then hands each recorded layer back to C in creation order and empties the
 * record.
 */
package unnamed

class GraphicsContextHolder : GraphicsContext {
    var graphicsContext: GraphicsContext? = null
    var pending: LayerPool<GraphicsLayer>? = null

    override fun C(layer: GraphicsLayer) {
        graphicsContext?.C(layer)
    }

    override fun Code(): GraphicsLayer {
        // Creation needs a context and throws without one, while C simply does nothing when none
        // is set.
        val context = graphicsContext ?: ObjectPool.throwIllegalState("GraphicsContext not provided")
        val layer = context.Code()
        val layers = pending
        // The record is created lazily on the first creation.
        if (layers == null) {
            val created = LayerPool<GraphicsLayer>(1)
            created.push(layer)
            pending = created
        } else {
            layers.push(layer)
        }
        return layer
    }

    fun drain() {
        val layers = pending
        if (layers != null) {
            val elements = layers.elements
            val count = layers.size
            for (index in 0 until count) {
                // Release goes through C and so reaches the context set now, even for layers made
                // under an earlier one.
                C(elements[index] as GraphicsLayer)
            }
            // The used slots are nulled and the count reset, so later creations refill from index
            // zero.
            SharedHelpers.fillRange(layers.elements, null, 0, layers.size)
            layers.size = 0
        }
    }
}
