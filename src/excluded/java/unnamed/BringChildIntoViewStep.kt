/*
 * Resolves the child's rect and, unless the controller already sees all of it, suspends until the
 * queued request is resumed or cancelled elsewhere. Pending requests live in the controller's
 * registry. Each new request is placed by comparing it with the queued ones: right after a request
 * that encloses it, otherwise at the front. Tracking is started after that.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class BringChildIntoViewStep(
    private val parent: RouteHandler,
    private val coordinates: LayoutNodeWrapper,
    private val localRect: () -> Rect?
) {

    suspend operator fun invoke() {
        val controller = parent.controller
        val rectFunction = LocalRectFunction(parent, coordinates, localRect)
        // A null rect means there is nothing to show, so the call returns without suspending.
        val requestedRect = rectFunction.invoke() ?: return
        val currentBounds = controller.viewport

        // Early return if we can already see the item.
        if (controller.isFullyVisible(requestedRect, currentBounds)) return

        suspendCancellableCoroutine { continuation ->
            val request = BringIntoViewRequest(rectFunction, continuation)
            val registry = controller.registry
            // Without a rect there isn't any work to be done.
            val requestRectangle = rectFunction()
            if (requestRectangle == null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }

            // If the waiting caller is cancelled, this request is removed from the registry.
            continuation.invokeOnCancellation { registry.removeRequest(request) }

            val oldRequests = registry.requests
            // The scan runs from the last entry to the first, and the first enclosing request it
            // finds decides the position.
            var index = oldRequests.size - 1
            var queued = false
            while (index >= 0) {
                val otherRequestRect = oldRequests[index].rectFunction()
                if (otherRequestRect != null) {
                    val intersects = requestRectangle.intersect(otherRequestRect)
                    // An intersection equal to the new rect means the other request encloses it.
                    // For example, new (10,10,20,20) inside other (0,0,100,100) intersects to
                    // exactly the new rect.
                    if (intersects == requestRectangle) {
                        // The requestRectangle is entirely enclosed by another request: queue it
                        // right after that one.
                        oldRequests.add(index + 1, request)
                        queued = true
                        break
                    } else if (intersects != otherRequestRect) {
                        val error =
                            CancellationException(
                                "bringIntoView call interrupted by a newer, " +
                                    "non-overlapping call"
                            )

                        for (i in oldRequests.size - 1 downTo index) {
                            oldRequests[i].continuation.cancel(error)
                        }
                    }
                }
                index -= 1
            }

            // Not enclosed by any existing request: queue it at the front.
            if (!queued) {
                oldRequests.add(0, request)
            }

            // Tracking is started only when it is not already running.
            if (!controller.isTracking) {
                controller.startTracking()
            }
        }
    }

    // Computes the child's requested rect for the responder on each call.
    private class LocalRectFunction(
        private val parent: RouteHandler,
        private val coordinates: LayoutNodeWrapper,
        private val localRect: () -> Rect?
        ) : () -> Rect? {

        /**
         * The rect is resolved again on every call, so each comparison sees the child's current
         * layout.
         */
        override fun invoke(): Rect? = RouteHandler.resolveResult(parent, coordinates, localRect)
    }
}
