package unnamed

import android.content.Context
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.wheely.R

// Written from its callers: RideErrorSheet builds it from its ride context and its context, and DispatchLambda3
// case 3 (the sheet's error binding) read both fields and built the sheet's ErrorViewModel inline from them;
// that body stands here now as errorViewModel.
/** Turns the ride's error into what the error sheet shows: a title, a message and up to three actions. */
class RideErrorPresenter(val rideContext: RideContext, val context: Context) {

    /** Any error type outside the four handled ones throws rather than showing an empty sheet. */
    fun errorViewModel(state: RideState.Error): ErrorViewModel = when (state.type) {
        ErrorType2.NoLocation -> ErrorViewModel(
            context.getString(R.string.error_sheet_no_location_title),
            null,
            ActionItem2(
                context.getString(R.string.error_sheet_manual_pickup_rebranded),
                ErrorSheetActions.ManualPickup(rideContext),
                R.drawable.search_s
            ),
            null,
            null
        )
        ErrorType2.NoConnection -> ErrorViewModel(
            context.getString(R.string.error_sheet_no_connection_title),
            context.getString(R.string.error_sheet_no_connection_message),
            null,
            null,
            null
        )
        ErrorType2.NoCoverage -> ErrorViewModel(
            context.getString(R.string.error_sheet_no_coverage_title),
            context.getString(R.string.error_sheet_no_coverage_message),
            ActionItem2(
                context.getString(R.string.error_sheet_select_another_rebranded),
                CatalogRequested(rideContext, RoutePointsEvent.PickupRoutePoint),
                R.drawable.search_s
            ),
            null,
            ActionItem2(
                context.getString(R.string.error_sheet_airport_pickup_rebranded),
                CatalogAction.OpenAirportPickup(rideContext, null, null),
                R.drawable.airport_s
            )
        )
        ErrorType2.NoPermission -> ErrorViewModel(
            context.getString(R.string.error_sheet_no_permission_title),
            null,
            ActionItem2(
                context.getString(R.string.error_sheet_manual_pickup_rebranded),
                ErrorSheetActions.ManualPickup(rideContext),
                R.drawable.search_s
            ),
            null,
            ActionItem2(
                context.getString(R.string.error_sheet_permission_rebranded),
                PermissionState2.LocationPermission,
                R.drawable.settings_app_s
            )
        )
    }
}
