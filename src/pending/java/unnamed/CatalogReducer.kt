package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.EndResolveLocation
import com.ixratia.app.architecture.screens.home.ride.catalog.StartResolveLocation

object CatalogReducer : ActionReducer<Action2, CatalogState.LocationPicker> {
    /**
     * StartResolveLocation records the site being resolved and EndResolveLocation clears it. Any
     * other action returns the same state instance.
     */
    override fun reduce(action: Action2, state: CatalogState.LocationPicker): CatalogState.LocationPicker {
        return when (action) {
            is StartResolveLocation -> state.copy(resolvingSite = action.context)
            is EndResolveLocation -> state.copy(resolvingSite = null)
            else -> state
        }
    }
}
