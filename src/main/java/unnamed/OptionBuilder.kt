/*
 * Builds the view model for the pickup-time option from an OptionData snapshot, or returns null
 * when no option is offered. Checks run in a fixed order: a selected flight, a missing service
 * offer, a flight travel item with an arrival time, then the offer's prebooking support. Each
 * clickable result carries rideContext in its action.
 */
package unnamed

import android.content.Context
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.wheely.R

class OptionBuilder(
    val rideContext: RideContext,
    val context: Context
) {
    fun buildOption(data: OptionData) : PickupTimeActionViewModel? {
        val serviceOffer = data.servicesState.getService()
        val rc = rideContext

        val selectFlight = data.flight
        // A selected flight wins even when the service offer is null, because this test comes
        // before the offer check.
        if (selectFlight != null) {
            return PickupTimeActionViewModel(
                text = DateFormatting.formatArrivalTime(context, selectFlight.localArrival) + " · " + selectFlight.fullFlightNumber,
                state = ConfirmationAction.State.SELECTED,
                onClickAction = UiAction.EditFlight(rc)
            )
        }

        if (serviceOffer == null) {
            // No service offer for the product: ASAP is shown but disabled
            return PickupTimeActionViewModel(
                text = this.context.getString(R.string.confirmation_time_option_asap_rebranded),
                state = ConfirmationAction.State.DISABLED,
                onClickAction = null
            )
        }

        val arrivalTime = data.arrivalTime
        val travelItem = data.travelItem
        // This needs a non-empty flight number and a known arrival time. Otherwise a flight item
        // falls through to the prebooking checks like any other trip.
        if (travelItem is TravelItem.Flight && travelItem.flightNumber.isNotEmpty() && arrivalTime != null) {
            // Special case - if trip has a flight - we should always show the flight info on pickup time
            return PickupTimeActionViewModel(
                text = DateFormatting.formatArrivalTime(context, arrivalTime) + " · " + travelItem.flightNumber,
                state = ConfirmationAction.State.SELECTED,
                onClickAction = UiAction.EditPickupTime(rc)
            )
        }

        return if (serviceOffer.acceptsPrebookings()) {
            if (arrivalTime != null) {
                // Only a site whose type is exactly "railway_hub" gets the with-board or
                // without-board wording, which takes the formatted arrival time as its argument.
                // Other sites, or a null site, show the bare time.
                val scheduledCaption = if (data.site?.type == "railway_hub") {
                    val resId = if (data.withBoard) {
                        R.string.confirmation_time_option_prebook_with_board_rebranded
                    } else {
                        R.string.confirmation_time_option_prebook_without_board_rebranded
                    }
                    context.getString(resId, DateFormatting.formatArrivalTime(context, arrivalTime))
                } else {
                    DateFormatting.formatArrivalTime(context, arrivalTime)
                }

                PickupTimeActionViewModel(
                    text = scheduledCaption,
                    state = ConfirmationAction.State.SELECTED,
                    onClickAction = UiAction.EditPickupTime(rc)
                )
            } else {
                // When prebooking is accepted but no arrival time is set, ASAP is shown enabled,
                // and clicking opens option selection rather than the time editor.
                PickupTimeActionViewModel(
                    text = this.context.getString(R.string.confirmation_time_option_asap_rebranded),
                    state = ConfirmationAction.State.NORMAL,
                    onClickAction = ScreenAction4.SelectPickupTimeOption(rc)
                )
            }
        } else if (serviceOffer.acceptsOnlyAsap()) {
            // Both the ASAP-only branch and any other offer produce no option.
            null
        } else {
            null
        }
    }
}
