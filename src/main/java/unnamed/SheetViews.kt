package unnamed

import android.view.View

// Written from its callers: RideEmptySheet and CatalogSheet call setUp on their root view first
// thing, as PickupSheetViewHolder does with ViewSetup.prepare and RideErrorSheet with consumeTouch
// followed by applySheetStyle. The one step all of them share that a file holds is consumeTouch:
// a sheet lies over the ride's map, and touches on it must not reach the map below.
object SheetViews {
    @JvmStatic
    fun setUp(view: View) {
        view.consumeTouch()
    }
}
