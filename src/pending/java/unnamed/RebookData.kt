package unnamed

import com.ixratia.app.obj.LongJourney

/**
 * Encapsulates the rebooked data.
 */
class RebookData(
    override val pickupTarget: SearchOrigin,
    override val passengerContact: PassengerContact?,
    override val comment: AutoComment,
    override val reference: ReferenceText?,
    override val serviceId: String?,
    override val analyticsFromHistoryRideDetails: Boolean?,
    override val longJourneyOptionKey: LongJourney.OptionKey?
) : ScreenState {

    /**
     * Always null for rebook data; only the overridden constructor values are carried.
     */
    override val destination: SearchOrigin?
        get() = null
    override val items: List<SearchOrigin>?
        get() = null

    /**
     * Equality checks all seven constructor values, so two separately built instances with equal
     * values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RebookData) return false

        if (pickupTarget != other.pickupTarget) return false
        if (passengerContact != other.passengerContact) return false
        if (comment != other.comment) return false
        if (reference != other.reference) return false
        if (serviceId != other.serviceId) return false
        if (analyticsFromHistoryRideDetails != other.analyticsFromHistoryRideDetails) return false
        // The option key is compared by reference, not by equals.
        if (longJourneyOptionKey !== other.longJourneyOptionKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pickupTarget.hashCode()
        result = 31 * result + (passengerContact?.hashCode() ?: 0)
        result = 31 * result + comment.hashCode()
        // The reference contributes only through its text, and a null reference or null text both
        // add 0.
        result = 31 * result + (reference?.text?.hashCode() ?: 0)
        result = 31 * result + (serviceId?.hashCode() ?: 0)
        result = 31 * result + (analyticsFromHistoryRideDetails?.hashCode() ?: 0)
        result = 31 * result + (longJourneyOptionKey?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all seven values in the same form a data class toString would use.
     */
    override fun toString() = "RebookData(pickupTarget=$pickupTarget, passengerContact=$passengerContact, comment=$comment, reference=$reference, serviceId=$serviceId, analyticsFromHistoryRideDetails=$analyticsFromHistoryRideDetails, longJourneyOptionKey=$longJourneyOptionKey)"

}
