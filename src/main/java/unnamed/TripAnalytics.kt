package unnamed

// Written from its caller: AnalyticsMiddleware (which hands it every TripAction). No file of the
// first commit says which events it sends, so it reports nothing.

/** The trip history's analytics. */
object TripAnalytics {
    fun handle(action: TripAction) = Unit
}
