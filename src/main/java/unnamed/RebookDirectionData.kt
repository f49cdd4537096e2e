/*
 * Holds a pickup, optional stops, a dropoff, a passenger, a comment, a reference, a service id and
 * a long-journey option. The ScreenState3 accessors expose these fields under names that don't
 * match them, so each mapping must be read rather than its name. Equality and hashing cover all
 * ten fields.
 */
package unnamed

import com.ixratia.app.obj.LongJourney

class RebookDirectionData(
    val isDelivery: Boolean,
    val pickupTarget: SearchOrigin,
    val stops: List<SearchOrigin>?,
    val dropoffTarget: SearchOrigin,
    val passengerContact: PassengerContact?,
    val comment: CommentSource,
    val reference: ReferenceText?,
    val serviceId: String?,
    val analyticsFromHistoryRideDetails: Boolean?,
    val longJourneyOptionKey: LongJourney.LongJourneyKey?
) : ScreenState3 {
    /**
     * Returns the pickup target. Like the other overrides below, the interface name does not
     * describe the field it returns.
     */
    override fun getSelectedAccount(): SearchOrigin = pickupTarget

    override fun getCurrency(): LongJourney.LongJourneyKey? = longJourneyOptionKey

    override fun getPaymentMethod(): ReferenceText? = reference

    override fun getTitle(): String? = serviceId

    override fun getAction(): CommentSource = comment

    override fun getItems(): List<SearchOrigin>? = stops

    /**
     * Returns the nullable analytics flag as is, so callers can get null as well as true or false.
     */
    override fun isEnabled(): Boolean? = analyticsFromHistoryRideDetails

    override fun getDestination(): SearchOrigin = dropoffTarget

    override fun getHeader(): PassengerContact? = passengerContact

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RebookDirectionData) return false
        // isDelivery has no ScreenState3 accessor here, yet it still takes part in equality and
        // hashing.
        return isDelivery == other.isDelivery &&
                pickupTarget == other.pickupTarget &&
                stops == other.stops &&
                dropoffTarget == other.dropoffTarget &&
                passengerContact == other.passengerContact &&
                comment == other.comment &&
                reference == other.reference &&
                serviceId == other.serviceId &&
                analyticsFromHistoryRideDetails == other.analyticsFromHistoryRideDetails &&
                longJourneyOptionKey === other.longJourneyOptionKey
    }

    override fun hashCode(): Int {
        var result = isDelivery.hashCode()
        result = result * 31 + pickupTarget.hashCode()
        result = result * 31 + (stops?.hashCode() ?: 0)
        result = result * 31 + dropoffTarget.hashCode()
        result = result * 31 + (passengerContact?.hashCode() ?: 0)
        result = result * 31 + comment.hashCode()
        // Hashes the reference through its text. This matches ReferenceText.hashCode, so the hash
        // stays consistent with the == comparison used in equals.
        result = result * 31 + (reference?.text?.hashCode() ?: 0)
        result = result * 31 + (serviceId?.hashCode() ?: 0)
        result = result * 31 + (analyticsFromHistoryRideDetails?.hashCode() ?: 0)
        return result * 31 + (longJourneyOptionKey?.hashCode() ?: 0)
    }

    override fun toString(): String = "RebookDirectionData(isDelivery=$isDelivery, pickupTarget=$pickupTarget, stops=$stops, dropoffTarget=$dropoffTarget, passengerContact=$passengerContact, comment=$comment, reference=$reference, serviceId=$serviceId, analyticsFromHistoryRideDetails=$analyticsFromHistoryRideDetails, longJourneyOptionKey=$longJourneyOptionKey)"
}
