package unnamed

import com.ixratia.app.obj.LongJourneyKey

interface ScreenState3 {
    val selectedAccount: SearchOrigin
    val currency: LongJourneyKey
    val paymentMethod: ReferenceText
    val title: String
    val action: CommentSource
    val items: List<SearchOrigin>
    /**
     * Nullable, so callers must handle the case where the enabled state is unknown.
     */
    val isEnabled: Boolean?
    val destination: SearchOrigin

    val header: PassengerContact
}
