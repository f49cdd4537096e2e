/*
 * Maps a map pin's state to a pickup status and animates the pin to that status.
 */
package unnamed

import unnamed.PickOnMapViewHolder.PinStateData

class PinStateCoroutine(private val outer: PickOnMapViewHolder) {

    operator fun invoke(pinState: PinStateData) {
        // Dragging wins; a finished load with a site target, or an error, gives no data; anything
        // else shows progress.
        val state = when {
            pinState.movingByUser -> PickupStatus.DragAndDropStatus
            pinState.loadState == LoadState2.Done && pinState.siteTargetIsNotNull
                    || pinState.loadState == LoadState2.Error -> PickupStatus.NoDataStatus
            else -> PickupStatus.ProgressStatus
        }
        outer.pinView.setStateAnimated(state)
    }
}
