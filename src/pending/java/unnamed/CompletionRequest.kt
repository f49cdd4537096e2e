package unnamed

/**
 * Only the query is required; session, location, device position and mode may be null.
 */
data class CompletionRequest(
        val query: String,
        val sessionId: String?,
        val location: GeoPoint?,
        val devicePosition: GeoPoint?,
        val mode: PlaceSearch.Mode?)
