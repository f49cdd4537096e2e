package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet
import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState

class CatalogFocusCollector<T>(val catalogScreen: CatalogSheet) : ValueEmitter<CatalogState> {

    override suspend fun emit(value: CatalogState) {
        val modalState = value.modalState
        // A modal takes over, so window focus and the keyboard are cleared.
        if (modalState != null) {
            catalogScreen.activity.window.currentFocus?.clearFocus()
            catalogScreen.activity.hideKeyboardIn()
        } else {
            catalogScreen.hideKeyboardForSelectedCell()
        }
        // Each holder gets null unless the modal is its own type, so the others are cleared (the holders are the
        // sheet's contentPageState, catalogPageState and catalogPageParams; bind is their show).
        catalogScreen.contentPageState.show(modalState as? PickLocationState.AirportPickup)
        catalogScreen.catalogPageState.show(modalState as? PickLocationState.OtherCitiesTransitHubs)
        catalogScreen.catalogPageParams.show((modalState as? PickLocationState.PickOnMap)?.initialState)
    }
}
