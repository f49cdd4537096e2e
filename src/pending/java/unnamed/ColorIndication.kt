/*
 * Compose indication that fills a shape with a held color behind content and tracks press state.
 * Content remembers one drawing instance, starts an effect that mirrors press events into
 * isPressed, and returns that instance for drawing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ColorIndication(
    private val color: ValueHolder15<Color2>, private val shape: OutlineShape,
    private val isPressed: MutableValue<Boolean>,
) : ComposeContentProvider {

    @Composable
    override fun Content(interactionSource: PointerInputSource): ResultListener2 {
        // Keyed on both the source and this indication, so a new instance is created when either
        // changes.
        val stored = remember(interactionSource, this) {
            ColorIndicationInstance(color, shape)
        }
        EffectHelper.launchedEffect(interactionSource, stored) {
            val lastKnown = isPressed
            // Press sets the flag true, release or cancel sets it false, and any other interaction
            // leaves it unchanged.
            interactionSource.key.collect { mayBeInteraction ->
                when (mayBeInteraction) {
                    is PressInteraction.Press ->
                        lastKnown.value = true

                    is PressInteraction.Release,
                    is PressInteraction.Cancel ->
                        lastKnown.value = false
                }
            }
        }
        return stored
    }

    internal class ColorIndicationInstance(
        val color: ValueHolder15<Color2>, val shape: OutlineShape
    ) : ResultListener2 {
        override fun onResult(drawScope: DrawScope) {
            // The outline is always built for left-to-right layout at the current draw size,
            // filled with the held color, and then the content is drawn over it.
            val outline = shape.createOutline_Pq9zytI(drawScope.drawContext.size, LayoutDirection.Ltr, drawScope)
            drawShapeAt(drawScope, outline, color.value.value)
            drawScope.drawContent()
        }
    }
}
