/*
 * Modifier node that hands each DrawEvent to listener, which must be set before any event arrives.
 */
package unnamed

class DrawEventHandler(
) : androidx.compose.ui.Modifier.Node(), EventListener6 {

    lateinit var listener: Function1<DrawEventScope, Unit>

    override fun onEvent(event: DrawEvent) {
        listener.invoke(event)
    }
}
