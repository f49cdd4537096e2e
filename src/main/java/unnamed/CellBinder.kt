/*
 * Binds a RebookSheet's two cells from one RebookDirection: the same cell rebooks the original
 * route, and the return cell rebooks a copy built from the same data with pickup and drop-off
 * swapped. Both click listeners pass the same direction to onCellSelected and differ only in the
 * data.
 */
package unnamed

import com.ixratia.uilib.components.Cell

class CellBinder(private val receiver: RebookSheet) : (Action4.RebookDirection) -> Unit {
    override fun invoke(direction: Action4.RebookDirection) {
        val data = direction.rebookDirectionData
        val site = data.pickupTarget
        val dropoffTarget = data.dropoffTarget
        val subtitle = receiver.formatDirections(site, dropoffTarget)
        val sameCell: Cell = receiver.sameCell
        sameCell.setSubtitle(subtitle)
        sameCell.setOnClickListener {
            receiver.onCellSelected(direction, data)
        }
        // The return trip starts at the old drop-off and passes the stops in reverse order
        val stops = data.stops
        // reversed returns a new list, leaving the original stops untouched, while null stops stay
        // null.
        val reversedStops = stops?.reversed()
        val comment = CommentSource.CommentResolver.resolve(CommentSource.NONE, dropoffTarget)
        val returnDropoff = data.pickupTarget
        val details = data.reference
        val serviceId = data.serviceId
        val isDelivery = data.isDelivery
        val passengerContact = data.passengerContact
        val isEnabled = data.analyticsFromHistoryRideDetails
        val longJourneyOptionKey = data.longJourneyOptionKey
        // Arguments are positional, so their order must follow the constructor's parameters; the
        // original pickup becomes the return drop-off here.
        val returnData = RebookDirectionData(
            isDelivery,
            dropoffTarget,
            reversedStops,
            returnDropoff,
            passengerContact,
            comment,
            details,
            serviceId,
            isEnabled,
            longJourneyOptionKey
        )
        // Example: pickup A and drop-off B give the return cell a subtitle from B to A.
        val returnSubtitle = receiver.formatDirections(dropoffTarget, returnDropoff)
        val returnCell: Cell = receiver.returnCell
        returnCell.setSubtitle(returnSubtitle)
        returnCell.setOnClickListener { receiver.onCellSelected(direction, returnData) }
    }
}
