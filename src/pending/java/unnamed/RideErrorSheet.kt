package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/**
 * Bottom sheet for the ride error screen. It binds store state to the presenter and keeps a
 * reducer registered as store middleware while the screen is resumed.
 */
class RideErrorSheet(
    activity: FragmentActivity,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    rideContext: RideContext
) : BaseScreen(
    parent = container,
    layoutId = R.layout.view_error_sheet
), StateBinder {

    object ScreenTagFirst : Marker
    object ScreenTagSecond : Marker

    override val screenName: String = "Ride - Error"

    val header: LargeCell = rootView.findViewById(R.id.error_sheet_header)
    val primaryAction: MediumCell = rootView.findViewById(R.id.error_sheet_primary_action)
    val middleAction: MediumCell = rootView.findViewById(R.id.error_sheet_middle_action)
    val secondaryAction: MediumCell = rootView.findViewById(R.id.error_sheet_secondary_action)
    val actionsContainer: View = rootView.findViewById(R.id.error_sheet_actions_container)

    val rideContext: RideContext = rideContext
    val presenter: RideErrorPresenter = RideErrorPresenter(rideContext, context)

    val headerFlow: ModalContentHost<OrderStepState.AirportPickupState>
    val primaryFlow: ModalContentHost<OrderStepState.DeliveryState>
    val secondaryFlow: ModalContentHost<AddressResult.Picked>

    init {
        headerFlow = ModalContentHost(lifecycle, AirportPickupModal(activity, this, modalViewContainer))
        primaryFlow = ModalContentHost(lifecycle, DeliveryModalFactory(activity, modalViewContainer, this, 0))
        secondaryFlow = ModalContentHost(lifecycle, AddressModalFactory(activity, this, modalViewContainer, 0))
        rootView.consumeTouch()
        rootView.applySheetStyle()
        bindState(this, { it.reservationScreen }) { state: OrderStepState.AirportPickupState? ->
            presenter.modifyAirportPickupTime(
                state
            )
        }
        // A payment screen that is not a DeliveryState yields null, and that null is passed on to
        // bindReservationTimer.
        bindDistinct(
            this,
            { it.reservationScreen?.paymentScreen },
            { (it as? OrderStepState.DeliveryState)?.reservationTimerState?.isMinimumTimerState },
            { value ->
                presenter.bindReservationTimer(
                    value
                )
            })
        bindDistinct(
            this,
            { it.reservationScreen?.deliveryScreen },
            { it?.actions },
            { value ->
                presenter.bindDeliveryActions(
                    value
                )
            })
        // Generic types are resolved by their full type, all others by their class
        val rideDataClass = RideDataRepository::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(rideDataClass)) {
            DependencyKey.ByType(typeOf<RideDataRepository>())
        } else {
            DependencyKey.ByClass(rideDataClass)
        }
        val rideDataSource = component.resolve(key).get() as RideDataRepository
        val boardScreenService: RideWelcomeBoardReducer = RideWelcomeBoardReducer(
            rideContext,
            rideDataSource
        )
        // Middleware is added in onResume2 and removed in onPause2, not here, so the reducer only
        // sees the store while the screen is resumed.
        val store: ReduxStore<AppState, Action2> = StateBinder.sharedStore()
        lifecycle.addListener(StoreSubscription(store, boardScreenService))
    }

    override fun onEnterTransitionEnd() {
        super.onEnterTransitionEnd()
        // The navigation event is dispatched before the booking event.
        dispatchAction(NavigationEvent2.BottomOnEnterTransitionEnd(rideContext))
        dispatchAction(BookingEvent.BottomOnEnterTransitionEnd(rideContext))
    }

    /**
     * A null action only hides the cell. Its earlier click listener, title and icon stay set.
     */
    fun bindAction(cell: MediumCell, action: ActionItem2?) {
        cell.visibility = if (action != null) View.VISIBLE else View.GONE
        if (action != null) {
            cell.setOnClickListener(ActionClickListener(this, action, 3))
            cell.title = action.title
            cell.setRightIcon(context.getDrawableOrThrow(action.icon))
        }
    }

    override val state: AppState
        get() = store().state as AppState

    class StoreSubscription(
        val rideDataSource: ReduxStore<AppState, Action2>,
        val boardScreenService: RideWelcomeBoardReducer
    ) : LifecycleCallbacks {
        override fun onDestroy() {}
        /**
         * Holds the undo for the latest resume. A pause before any resume runs this initial value
         * instead.
         */
        var onDispose: () -> Unit = ResultSupplier.TWO
        override fun onResume2() {
            this.boardScreenService.setStore(rideDataSource)
            rideDataSource.middlewares.add(
                Pair2(
                    RideDataSource::class,
                    boardScreenService
                )
            )
            // This is replaced on every resume, so a pause undoes the latest resume. Two resumes
            // without a pause add the pair twice.
            this.onDispose = StoreUnsubscribe(rideDataSource, boardScreenService)
        }

        override fun onPause2() {
            onDispose()
        }

        class StoreUnsubscribe(
            val rideDataSource: ReduxStore<AppState, Action2>,
            val boardScreenService: RideWelcomeBoardReducer
        ) : () -> Unit {
            override fun invoke() {
                // The removed pair has to be built from the same class and reducer that onResume2
                // added.
                rideDataSource.middlewares.remove(
                    Pair2(
                        RideDataSource::class,
                        boardScreenService
                    )
                )
                boardScreenService.start()
            }
        }
    }
}
