// Written from its callers: ActionReducer8 (a back press that closes the rating modal unrated:
// Analytics.rideRating.trackClose(the rated ride's id)).
package unnamed

import kotlinx.coroutines.launch

/** The rating modal's close event, sent to Snowplow in Analytics.scope without waiting. */
object RideRatingCloseTracker {
    /** "Ride - Rating - Close" with the ride's id, the event RideRatingTracker sends when a rating is cancelled. */
    fun trackClose(orderId: String) {
        val params = mapParams(sequenceOf<Pair<String, Any?>>("id" to orderId)).toMap()
        val event = ActionEvent("Ride - Rating - Close", params, listOf(EventSource.SNOWPLOW))
        Analytics.scope.launch { Analytics.send(event) }
    }
}
