// Why it waits: Mapper2.toHistoryRideDetails is in no file, and nothing references this selector.
package unnamed

object HistoryRideDetailsRef : Function1<AppState, HistoryRideDetails?> {
    /**
     * Narrows the declared nullable return to non-null.
     */
    override fun invoke(p0: AppState): HistoryRideDetails {
        return Mapper2.toHistoryRideDetails(p0)
    }
}
