package unnamed

// Written from its callers: Action4.ContactInfo (its analytics).
/**
 * Analytics contexts carried by actions.
 */
object AnalyticsEvents {

    /**
     * Where the contact (passenger) form was opened from, for analytics.
     */
    interface ContactAnalytics

    /**
     * The passenger's name as the welcome board shows it (written from its callers, RideActionHandler and the
     * pending DispatchingFunction3, where it is a passenger's board text): capped at 50 characters, the cap of the
     * user's own board text (User2.welcomeBoardText). A guess from the name and that text.
     */
    @JvmStatic
    fun truncatedName(passenger: PassengerContact): String =
        if (passenger.name.length > 50) passenger.name.substring(0, 50) else passenger.name
}
