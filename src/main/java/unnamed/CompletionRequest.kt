package unnamed

/**
 * The search mode is the route point searched for (PickerActionReducer2 passes PICKUP; no file
 * holds PlaceSearch.Mode, the first commit's name for it).
 * Only the query is required; session, location, device position and mode may be null.
 */
data class CompletionRequest(
        val query: String,
        val sessionId: String?,
        val location: GeoPoint?,
        val devicePosition: GeoPoint?,
        val mode: RoutePointType?)
