/*
 * Runs one of two deferred actions when invoked, chosen by kind: kind 0 stores an outline in a
 * holder and returns Unit, and every other kind returns a RenderSet.
 */
package unnamed

internal class DeferredFactory(
    val source: Any,
    val provider: Any,
    val producer: Any,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val m = provider as BlockGraphicsLayerModifier
            val drawScope = producer as DrawScope
            // The outline uses the canvas size and layout direction of the same draw scope.
            val g = m.block.createOutline(drawScope.canvasScope.size, drawScope.layoutDirection, drawScope)
            val r = source as ValueHolder4
            r.value = g
            Unit
        }

        else -> {
            val contentState = source as MutableValue
            val keyState = provider as MutableValue
            val countProvider = producer as () -> Any
            RenderSet(
                contentState.value as (Any?, Int, Any?, Int) -> Unit,
                keyState.value as (Int) -> Any,
                (countProvider() as Number).toInt(),
            )
        }
    }
}
