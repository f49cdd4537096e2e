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
) : BaseScreen(container, R.layout.view_active_ride_top, null),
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
        val mainButton = rootView.findViewById<FloatingActionButton>(R.id.active_ride_top_menu)
        closeView = rootView.findViewById(R.id.active_ride_request_another)
        unreadIndicator = rootView.findViewById(R.id.active_ride_top_unread_indicator)
        val toolbarRoot = rootView.findViewById<ViewGroup>(R.id.active_ride_toolbar_root)
        passengerBadge = rootView.findViewById(R.id.active_ride_top_passenger_badge)
        accessoryLayout = ActiveRideToolbar(
            rideContext,
            toolbarRoot
        )

        applyInsets(mainButton, true, false, false)
        applyInsets(closeView, true, false, false)

        // Pickup gets a back arrow bound to EmptyContextHolder, and every other context opens the
        // side menu.
        val (iconRes, action) = when (rideContext) {
            RideContext.Pickup -> R.drawable.arrow_left_m to EmptyContextHolder
            else -> R.drawable.menu_m to SideMenuAction.OpenSideMenu
        }

        val stateHost = RideContextState(rideContext)
        val store = StateBinder.DEFAULT.appStore()
        // Ties the store and the context state to this view's lifecycle.
        lifecycle.addObserver(ActiveRideLifecycleObserver(store, stateHost))
        observeDistinct(
            this,
            { it.activeOrder },
            { it?.passenger },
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
                { it.activeOrder?.passenger },
                { info ->
                    accessoryLayout.updateSubheader(info)
                }
            )

            RideContext.Trip -> {
                val unreadIndicatorTrip = rootView.findViewById<View>(R.id.active_ride_top_unread_indicator)
                lifecycle.addObserver(
                    ClearedObserver { unreadIndicatorTrip.visibility = View.GONE }
                )
            }

            else -> {}
        }

        mainButton.setImageResource(iconRes)
        mainButton.setOnClickListener {
            dispatch(action)
        }
        // The request-another button appears only during Trip.
        closeView.visibility = if (rideContext == RideContext.Trip) View.VISIBLE else View.GONE
        closeView.setOnClickListener {
            dispatch(ActiveRideAction.RequestAnother)
        }
    }

    // Back here is the ride's: the store's back action, which closes its innermost layer (ActionReducer8, RideStateReducer).
    override fun handleBackPress() = dispatch(EmptyContextHolder)

    override fun onShow() {
        super.onShow()
        // Reports the finished enter transition, tagged with this view's ride context.
        dispatch(PaymentAction3.TopOnEnterTransitionEnd(rideContext))
    }

    /**
     * Written from its caller (the passenger observer above): a ride booked for someone else shows its passenger's
     * name in the badge; without a passenger the badge hides.
     */
    private fun updatePassengerBadge(order: Order?) {
        val passenger = order?.passenger
        passengerBadge.title = passenger?.name
        passengerBadge.visibility = if (passenger != null) View.VISIBLE else View.GONE
    }

    override val state: AppState
        get() = store.state
}
