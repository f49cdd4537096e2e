/*
 * Holds the data of a rebooked ride and serves it through ScreenState3's accessors, with
 * hand-written equality, hashing and text form.
 */
package unnamed

import com.ixratia.app.obj.LongJourney

/**
 * Encapsulates the rebooked data.
 */
// Its interface is ScreenState3 (RebookDirectionData's), whose accessors stand under other names: pickupTarget is
// getSelectedAccount, passengerContact getHeader, comment getAction, reference getPaymentMethod, serviceId getTitle,
// analyticsFromHistoryRideDetails isEnabled, longJourneyOptionKey getCurrency, destination getDestination, items
// getItems.
class RebookData(
    val pickupTarget: SearchOrigin,
    val passengerContact: PassengerContact?,
    val comment: CommentSource.AutoComment,
    val reference: ReferenceText?,
    val serviceId: String?,
    val analyticsFromHistoryRideDetails: Boolean?,
    val longJourneyOptionKey: LongJourney.LongJourneyKey?
) : ScreenState3 {

    override fun getSelectedAccount(): SearchOrigin = pickupTarget

    override fun getHeader(): PassengerContact? = passengerContact

    /**
     * The AutoComment field is returned as its CommentSource supertype.
     */
    override fun getAction(): CommentSource = comment

    override fun getPaymentMethod(): ReferenceText? = reference

    override fun getTitle(): String? = serviceId

    override fun isEnabled(): Boolean? = analyticsFromHistoryRideDetails

    override fun getCurrency(): LongJourney.LongJourneyKey? = longJourneyOptionKey

    /**
     * Destination and items are always null here, whatever the fields hold.
     */
    override fun getDestination(): SearchOrigin? = null
    override fun getItems(): List<SearchOrigin>? = null

    /**
     * Compares the seven constructor fields in declaration order and stops at the first mismatch.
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
        if (longJourneyOptionKey !== other.longJourneyOptionKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, and each null nullable field contributes 0.
        var result = pickupTarget.hashCode()
        result = 31 * result + (passengerContact?.hashCode() ?: 0)
        result = 31 * result + comment.hashCode()
        result = 31 * result + (reference?.text?.hashCode() ?: 0)
        result = 31 * result + (serviceId?.hashCode() ?: 0)
        result = 31 * result + (analyticsFromHistoryRideDetails?.hashCode() ?: 0)
        result = 31 * result + (longJourneyOptionKey?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the seven stored fields; the null destination and items are not included.
     */
    override fun toString() = "RebookData(pickupTarget=$pickupTarget, passengerContact=$passengerContact, comment=$comment, reference=$reference, serviceId=$serviceId, analyticsFromHistoryRideDetails=$analyticsFromHistoryRideDetails, longJourneyOptionKey=$longJourneyOptionKey)"

}
