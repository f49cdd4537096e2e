package unnamed

import android.content.Context
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.wheely.R

class OptionBuilder(
    val rideContext: RideContext,
    val context: Context
) {
    /**
     * Picks the pickup-time action from the first matching case, in order. Returns null when the
     * offer takes no prebookings.
     */
    fun buildOption(data: OptionData) : PickupTimeAction? {
        val serviceOffer = PrebookingUtils.findServiceOffer(data.productId)
        val rc = rideContext

        val selectFlight = data.flight
        // A selected flight wins over every other case, even when no service offer is found.
        if (selectFlight != null) {
            return PickupTimeAction(
                text = context.formatArrivalTime(selectFlight.localArrival) + " · " + selectFlight.fullFlightNumber,
                style = ConfirmationAction.ActionStyle.SELECTED,
                item = EditFlight(rc)
            )
        }

        if (serviceOffer == null) {
            // No service offer for the product: ASAP is shown but disabled
            return PickupTimeAction(
                text = this.context.getString(R.string.confirmation_time_option_asap_rebranded),
                style = ConfirmationAction.ActionStyle.DISABLED,
                item = null
            )
        }

        val arrivalTime = data.arrivalTime
        val travelItem = data.travelItem
        // Needs a nonempty flight number and a known arrival time. Otherwise it falls through to
        // the prebooking rules.
        if (travelItem is TravelItem.FlightItem && travelItem.flightNumber.isNotEmpty() && arrivalTime != null) {
            // Special case - if trip has a flight - we should always show the flight info on pickup time
            return PickupTimeAction(
                text = context.formatArrivalTime(arrivalTime) + " · " + travelItem.flightNumber,
                style = ConfirmationAction.ActionStyle.SELECTED,
                item = EditPickupTime(rc)
            )
        }

        return if (serviceOffer.acceptsPrebookings()) {
            if (arrivalTime != null) {
                // Railway hub sites wrap the time in a caption that differs by data.withBoard.
                val scheduledCaption = if (data.site?.type == "railway_hub") {
                    val resId = if (data.withBoard) {
                        R.string.confirmation_time_option_prebook_with_board_rebranded
                    } else {
                        R.string.confirmation_time_option_prebook_without_board_rebranded
                    }
                    context.getString(resId, context.formatArrivalTime(arrivalTime))
                } else {
                    context.formatArrivalTime(arrivalTime)
                }

                PickupTimeAction(
                    text = scheduledCaption,
                    style = ConfirmationAction.ActionStyle.SELECTED,
                    item = EditPickupTime(rc)
                )
            } else {
                // Without an arrival time the option is ASAP, and it opens time selection.
                PickupTimeAction(
                    text = this.context.getString(R.string.confirmation_time_option_asap_rebranded),
                    style = ConfirmationAction.ActionStyle.NORMAL,
                    item = SelectPickupTimeOption(rc)
                )
            }
        } else if (serviceOffer.acceptsOnlyAsap()) {
            null
        } else {
            null
        }
    }
}
