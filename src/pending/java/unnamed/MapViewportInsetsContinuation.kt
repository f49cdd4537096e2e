/*
 * Suspending handler that turns a (top, bottom) inset pair into map safe-viewport padding, with
 * zero left and right.
 */
package unnamed

import android.graphics.Rect

class MapViewportInsetsContinuation(
    private val controller: MapViewportController
) : suspend (Pair<Int, Int>) -> Unit {

    override suspend fun invoke(insets: Pair<Int, Int>) {
        val top = insets.first
        val bottom = insets.second
        controller.map.setMapSafeViewportByPadding(null, Rect(0, top, 0, bottom))
    }
}
