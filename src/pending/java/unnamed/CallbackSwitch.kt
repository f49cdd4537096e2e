/*
 * Packs several unrelated callbacks into one callable that dispatches on switch, casting the
 * argument p and the captured target to whatever its case needs. Some cases compute and return a
 * value, such as an order paired with its user id, a view holder built for a ViewGroup, a
 * catalog's modal state or a tab's item. Others forward an event or action to the target and
 * return Unit. Any switch value not listed falls to the else branch, which treats p as a Result of
 * loading a user.
 */
package unnamed

import android.view.ViewGroup

import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.remote.errors.toError
import com.ixratia.commons.ui.timepicker.DayTimePicker

class CallbackSwitch(
    val switch: Int,
    val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (switch) {
        0 -> {
            val state = p as AppState
            val order = findOrder(state, (target as OrderDetails).orderId)
            val userId = state.getOrderUser()?.id
            // A Pair comes back only when both the order and the order user's id are found; if
            // either is missing the result is null.
            if (order != null && userId != null) Pair(order, userId) else null
        }
        1 -> {
            val event = Events.OnAttachCameraPermissionResult(p as Boolean)
            (target as AddCardScreen).dispatch(event)
            Unit
        }
        // Case 2, the location provider's callback (each fix stored as the last known location),
        // stands inline in com.ixratia.app.AppModule.LocationClientProvider.
        // Case 3, the airport pickup board's change sheet, stands inline in BottomSheetStackDelegate.present
        // (AirportPickupWelcomeBoardViewHolder is WelcomeBoardViewHolder).
        3 -> {
            val group = p as ViewGroup
            val board = target as Action4.ChangeAirportPickupWelcomeBoard
            // The ride state and the text content are both built from the same board's
            // airportPickupContext.
            val state = AirportPickupState.Ride(board.airportPickupContext.rideContext)
            val content = AirportPickupContent.Text(board.airportPickupContext, board.text)
            AirportPickupWelcomeBoardViewHolder(group, state, content)
        }
        // Case 4, the comment draft's sheet content, stands inline in BottomSheetStackDelegate.present.
        4 -> {
            val group = p as ViewGroup
            CommentViewHolder(group, (target as Action4.CommentDraft).commentContext)
        }
        5 -> {
            p as Int
            DayTimePicker.onValueChanged(target as DayTimePicker)
        }
        6 -> {
            p as HomeScreenState.Content
            NavigationHost((target as HomeScreen).rootView, NavigationRoute.Root)
        }
        7 -> {
            val catalog = (p as AppState).getRideCatalog((target as OtherCitiesTransitHubsViewHolder).rideContext)
            // as? gives null when the catalog is missing or its modal state is another kind of
            // PickLocationState.
            catalog?.modalState as? PickLocationState.OtherCitiesTransitHubs
        }
        8 -> {
            val action = PickOnMapAction.SiteTargetChanged(p as SearchOrigin)
            (target as PickOnMapGeocoderMiddleware).receive(action)
            Unit
        }
        9 -> {
            val position = p as Int
            // The adapter item at that position must be a ServiceTabItem, or the cast throws.
            val tab = (target as ServiceTabsScreen).servicesAdapter.itemAt(position)
            (tab as ServiceTabItem).item
        }
        10 -> {
            val group = p as ViewGroup
            PanelViewHolder(target as PanelController, group)
        }
        11 -> {
            val origin = p as SearchOrigin
            val middleware = target as RideGeocoderMiddleware
            // The action pairs the middleware's own rideContext with the new origin.
            middleware.receive(RideGeocoderAction.OriginChanged(middleware.rideContext, origin))
            Unit
        }
        else -> {
            val result = p as kotlin.Result<*>
            val error = result.exceptionOrNull()
            // A failed Result becomes Failed with its error converted by toError; a successful one
            // becomes Loaded, with its value cast to ExtendedUser.
            val event = if (error == null) {
                UserLoadResult.Loaded(result.getOrNull() as ExtendedUser)
            } else {
                UserLoadResult.Failed(error.toError())
            }
            (target as UserStore).dispatch(event)
            Unit
        }
    }
}
