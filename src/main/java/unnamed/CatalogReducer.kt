/*
 * Reduces catalog actions into the location-picker state: StartResolveLocation stores the action's
 * site as resolvingSite, EndResolveLocation clears it, and any other action returns the state
 * unchanged.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction.EndResolveLocation
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction.StartResolveLocation

object CatalogReducer : ActionReducer<Action2, Action4.LocationPicker> {
    override fun reduce(action: Action2, state: Action4.LocationPicker): Action4.LocationPicker {
        return when (action) {
            is StartResolveLocation -> state.copy(resolvingSite = action.site)
            is EndResolveLocation -> state.copy(resolvingSite = null)
            else -> state
        }
    }
}
