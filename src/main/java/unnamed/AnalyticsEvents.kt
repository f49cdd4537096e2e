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
}
