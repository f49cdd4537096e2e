/*
 * Launches two concurrent coroutines in the caller's scope: one queues the child's visibility
 * request, and the other runs the scroll step.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Rect

internal class BringChildIntoViewCoroutine(
    private val parent: RouteHandler,
    private val coordinates: LayoutNodeWrapper,
    private val localRect: () -> Rect?,
    private val responder: ScrollResponder
    ) {
    suspend fun CoroutineScope.bringChildIntoView(): Job {
        launch {
            BringChildIntoViewStep(parent, coordinates, localRect).invoke()
        }
        // Only this second job is returned, so the first one is not tracked by the caller.
        return launch {
            ScrollToChildStep(parent, responder).invoke()
        }
    }
}
