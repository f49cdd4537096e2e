// Written from its callers: the first commit's selector of the ride's sheet (ScreenSelectors case 13, read by
// RideScreen2's bottom stack) and the error sheet's binding (DispatchLambda3 case 3, which takes a (RideState.Error,
// track) pair) are lost. The one error the first commit sets is the services' no coverage (ServicesMiddleware's
// ServiceState.Failed(CoverageState.NoCoverage), kept by ServicesReducer as LoadState3.Error, whose reason a reload's
// LoadState3.Loading carries on); the error sheet's view model and its "Ride - Pickup - Fail" event make it the
// pickup's error, so it is chosen on the map step.
package unnamed

/**
 * The ride's error on the map: no coverage while its services failed for it, also during the reload that follows
 * (the reason carried by Loading). The flag (the sheet's track) is set while the failure itself stands, not during
 * the reload.
 */
fun AppState.getRideError(context: RideContext): Pair<RideState.Error, Boolean>? {
    if (getRideState(context) !is OrderState.MapState) return null
    val status = getServicePickerState(context)?.status
    val reason = when (status) {
        is LoadState3.Error -> status.reason
        is LoadState3.Loading -> status.errorReason
        else -> null
    }
    if (reason != CoverageState.NoCoverage) return null
    return Pair(RideState.Error(ErrorType2.NoCoverage), status is LoadState3.Error)
}
