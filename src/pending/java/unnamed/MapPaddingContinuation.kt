/*
 * Applies new padding to the holder's map, but only for non-animated changes.
 */
package unnamed

import android.graphics.Rect

class MapPaddingContinuation(private val owner: PickOnMapViewHolder) {
    fun onPaddingChanged(result: Pair2<Boolean, Rect>) {
        val (shouldAnimate, padding) = result

        // Animated or unchanged padding is ignored. Storing the padding first makes a repeat of
        // the same value a no-op.
        if (!shouldAnimate && owner.mapPadding != padding) {
            owner.mapPadding = padding

            val paddingLeft = padding.left
            val paddingTop = padding.top
            val paddingRight = padding.right
            val paddingBottom = padding.bottom
            val mapView = owner.mapView

            mapView.setInsets(paddingLeft, paddingTop, paddingRight, paddingBottom)
            // Any pending job is cancelled before the pin is repositioned for the new padding.
            owner.pendingJob?.cancel()
            owner.pendingJob = null
            PickOnMapViewHolder.animatePinTranslation(owner, padding)
            mapView.setBottomOffset(-padding.bottom.toFloat())
        }
    }
}
