/*
 * Modifier node that passes each handled draw event to onDraw, which must be assigned before the
 * first event.
 */
package unnamed

import androidx.compose.ui.Modifier

class DrawWithLambdaNode(marker: Int) : Modifier.Node(),
    RouteListener {
    lateinit var onDraw: Navigator.() -> Unit
    public override fun handleEvent(drawScope: DrawScope) {
        onDraw(drawScope)
    }
}
