package unnamed

import com.ixratia.app.obj.LongJourney.LongJourneyKey

interface ScreenState3 {
    fun getSelectedAccount(): SearchOrigin
    fun getCurrency(): LongJourneyKey?
    fun getPaymentMethod(): ReferenceText?
    fun getTitle(): String?
    fun getAction(): CommentSource
    fun getItems(): List<SearchOrigin>?
    /**
     * Nullable, so callers must handle the case where the enabled state is unknown.
     */
    fun isEnabled(): Boolean?
    /** Null for a rebook of the pickup alone (RebookData). */
    fun getDestination(): SearchOrigin?

    fun getHeader(): PassengerContact?
}
