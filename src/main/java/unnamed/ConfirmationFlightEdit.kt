// The confirmation sheet's flight edit: the booking's FlightEditState.Editing (the edit-flight sheet's flight number
// and meet and greet, OrderReducer) shows the airport pickup's modal for RideScreen.ConfirmationEditFlight, as the
// catalog shows it for its own airport pickup (CatalogSheet). The first commit's host for it is lost (its
// ConfirmationSheet's other modal flows wait in ConfirmationSheet.2.kt); kept beside ConfirmationSheet.
package unnamed

import android.app.Activity
import android.view.ViewGroup

/** The airport pickup's modal over the booking while its flight is edited. */
fun ConfirmationSheet.bindFlightEdit(activity: Activity, modalViewContainer: ViewGroup) {
    val flightEdit = ModalContentHost<FlightEditState.Editing>(lifecycle) {
        AirportPickupModal(RideScreen.ConfirmationEditFlight(rideContext), activity, modalViewContainer, modalViewContainer)
    }
    observe(this, { it.getRideStateAsActive(rideContext)?.modalState as? FlightEditState.Editing }, flightEdit::show)
}
