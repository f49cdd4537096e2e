/*
 * Runs the scroll part of a bring-into-view call: with the parent attached, it gives the parent's
 * layout coordinates and the responder to a handler's runWithRoute.
 */
package unnamed

internal class ScrollToChildStep(
    private val parent: RouteHandler,
    private val responder: ScrollResponder
) {

    suspend operator fun invoke() {
        if (!parent.isAttached) return

        // Uses the nearest ancestor handler, or a default one bound to this node.
        val provider = if (parent.node.isAttached)
            parent.findDefaultResponder() else null

        provider?.run {
            val coordinates = parent.requireLayoutCoordinates()
            runWithRoute(coordinates, responder)
        }
    }

    private fun RouteHandler.findDefaultResponder(): BringIntoViewHandler {
        // The cast is nullable, so a missing ancestor falls through to the default handler.
        return findAncestorModifier(RouteHandler.marker) as BringIntoViewHandler? ?: DefaultRouteHandler(this)
    }
}
