package unnamed

import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixratia.app.design.PassengerBadge
import com.ixratia.wheely.R
import java.time.OffsetDateTime

class ActiveRideTopView(
    val rideContext: RideContext,
    container: ViewGroup
) : BaseLayoutView(container, R.layout.view_active_ride_top, null, 12),
    StateBinder {

    val closeView: View
    val unreadIndicator: View
    val passengerBadge: PassengerBadge
    val accessoryLayout: ActiveRideToolbar

    interface ActiveRideEvent {
        data class FromPolling(val userNotification: UserNotification) :
            ActiveRideEvent

        data class FlightDelayed(val pickupAt: OffsetDateTime) :
            ActiveRideEvent

        data object None : ActiveRideEvent
    }

    init {
        val mainButton = root.findViewById<FloatingActionButton>(R.id.active_ride_top_menu)
        closeView = root.findViewById(R.id.active_ride_request_another)
        unreadIndicator = root.findViewById(R.id.active_ride_top_unread_indicator)
        val toolbarRoot = root.findViewById<ViewGroup>(R.id.active_ride_toolbar_root)
        passengerBadge = root.findViewById(R.id.active_ride_top_passenger_badge)
        accessoryLayout = ActiveRideToolbar(
            rideContext,
            toolbarRoot
        )

        mainButton.applyInsets(true, false, 6)
        closeView.applyInsets(true, false, 6)

        // Pickup gets a back arrow bound to EmptyContextHolder, and every other context opens the
        // side menu.
        val (iconRes, action) = when (rideContext) {
            RideContext.Pickup -> R.drawable.arrow_left_m to EmptyContextHolder
            else -> R.drawable.menu_m to SideMenuAction.OpenSideMenu
        }

        val stateHost = RideContextState(rideContext)
        val store = StateBinder.DEFAULT.create()
        // Ties the store and the context state to this view's lifecycle.
        lifecycle.addObserver(ActiveRideLifecycleObserver(store, stateHost))
        selectAndObserveBy(
            this,
            { it.activeOrder },
            { it.passenger },
            ::updatePassengerBadge
        )
        // GONE rather than INVISIBLE, so the indicator frees its space when nothing is unread.
        selectAndObserve(
            this,
            { it.hasUnreadMessages },
            { hasUnread ->
                unreadIndicator.visibility = if (hasUnread) View.VISIBLE else View.GONE
            }
        )

        // Only Pickup and Trip get extra wiring; other contexts add no subscription here.
        when (rideContext) {
            // Keeps the toolbar subheader in step with the active ride's passenger info, which may
            // be null.
            RideContext.Pickup -> selectAndObserve(
                this,
                { it.activeRide?.passengerInfo },
                { info ->
                    accessoryLayout.updateSubheader(info)
                }
            )

            RideContext.Trip -> {
                val unreadIndicatorTrip = root.findViewById<View>(R.id.active_ride_top_unread_indicator)
                lifecycle.addObserver(
                    ViewLifecycleObserver { unreadIndicatorTrip.visibility = View.GONE }
                )
            }
        }

        mainButton.setImageResource(iconRes)
        mainButton.setOnClickListener {
            dispatch(action)
        }
        // The request-another button appears only during Trip.
        closeView.visibility = if (rideContext == RideContext.Trip) View.VISIBLE else View.GONE
        closeView.setOnClickListener {
            dispatch(ActiveRideTopAction.RequestAnother)
        }
    }

    override fun onBind() {
        super.onBind()
        // Reports the finished enter transition, tagged with this view's ride context.
        dispatch(ActiveRideTopAction.TopOnEnterTransitionEnd(rideContext))
    }

    override val state: UiState
        get() = stateSource.state
}
