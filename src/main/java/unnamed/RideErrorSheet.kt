package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import kotlinx.coroutines.launch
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
    container,
    R.layout.view_error_sheet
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

    // The map's airport pickup step, opened over the no-coverage error (RideScreen.PickupNoCoverage reads it; the flight
    // link opens it). The first commit built it with a factory (activity, sheet, container): the shape of
    // FlightSearchViewFactory, which picks FlightSearchV2View under the "flightSearchV2" flag and else the V1 view,
    // AirportPickupModal with RideScreen.PickupNoCoverage. Only that V1 view stands here: no file holds FlightSearchV2View.
    val headerFlow: ModalContentHost<FlightState>

    init {
        headerFlow = ModalContentHost(lifecycle) { _: FlightState ->
            AirportPickupModal(RideScreen.PickupNoCoverage(rideContext), activity, modalViewContainer, modalViewContainer)
        }
        SheetViews.setUp(rootView)
        bindState(this, { it.getContextState(rideContext) }) { state: FlightState? ->
            headerFlow.show(state)
        }
        // Written from its caller (the first commit's binding of DispatchLambda3 case 3, with its selector, is lost):
        // the ride's error as the bottom stack chooses it, drawn again only when the error itself changes.
        val errorObserver = DispatchLambda3(3, this)
        observeDistinct(this, { it.getRideError(rideContext) }, { it?.first }) { error ->
            if (error != null) errorObserver.invoke(error)
        }
        // Generic types are resolved by their full type, all others by their class
        val rideDataClass = AppPreferences::class
        val key = if (DependencyRegistry.genericTypes.contains(rideDataClass)) {
            DependencyKey.ByType(typeOf<AppPreferences>())
        } else {
            DependencyKey.ByClass(rideDataClass)
        }
        val rideDataSource = component.resolve(key).get() as AppPreferences
        val boardScreenService: RideWelcomeBoardReducer = RideWelcomeBoardReducer(
            rideContext,
            rideDataSource
        )
        // Middleware is added in onResume2 and removed in onPause2, not here, so the reducer only
        // sees the store while the screen is resumed.
        val store: ReduxStore<AppState, Action> = StateBinder.store
        lifecycle.add(StoreSubscription(store, boardScreenService))
    }

    // Back here is the ride's: the store's back action, which closes its innermost layer (ActionReducer8, RideStateReducer).
    override fun handleBackPress() = dispatchAction(EmptyContextHolder)

    override fun onShow() {
        super.onShow()
        // The navigation event is dispatched before the booking event.
        dispatchAction(NavigationEvent2.BottomOnEnterTransitionEnd(rideContext))
        dispatchAction(BookingEvent.BottomOnEnterTransitionEnd(rideContext))
    }

    /**
     * Shows the ride's error: its view model from the presenter in the header and the action cells. The
     * "Ride - Pickup - Fail" event goes out only when track is set and the error is NoCoverage; the sheet is
     * rebound for every error either way. DispatchLambda3 case 3 calls it.
     */
    fun showError(errorState: RideState.Error, track: Boolean) {
        if (track && errorState.type == ErrorType2.NoCoverage) {
            val event = ActionEvent("Ride - Pickup - Fail", null, listOf(EventSource.BRAZE, EventSource.SNOWPLOW))
            Analytics.scope.launch { Analytics.send(event) }
        }
        val errorViewModel = presenter.errorViewModel(errorState)
        header.title = errorViewModel.title
        val message = errorViewModel.message
        // A null or blank subtitle hides the subtitle row instead of showing an empty line.
        header.showSubtitle = !message.isNullOrBlank()
        header.subtitle = message
        val primary = errorViewModel.primaryAction
        bindAction(primaryAction, primary)
        bindAction(secondaryAction, errorViewModel.secondaryAction)
        bindAction(middleAction, errorViewModel.middleAction)
        // The whole action container hides when there is no primary action; the secondary and middle
        // cells are still bound above but are not visible.
        actionsContainer.visibility = if (primary == null) View.GONE else View.VISIBLE
    }

    /**
     * A null action only hides the cell. Its earlier click listener, title and icon stay set.
     */
    fun bindAction(cell: MediumCell, action: ActionItem2?) {
        cell.visibility = if (action != null) View.VISIBLE else View.GONE
        if (action != null) {
            // The first commit's ActionClickListener(this, action, 3) waits in RideErrorSheet.2.kt: its click hands
            // the cell's action to the store.
            cell.setOnClickListener { dispatchAction(action.action as Action) }
            cell.title = action.title
            cell.rightIcon = context.getDrawableOrThrow(action.icon)
        }
    }

    override val state: AppState
        get() = store.state

    // The first commit's setStore is attach (the reducer's store is typed over State), Pair2 is Pair (the store's
    // middleware entries).
    class StoreSubscription(
        val rideDataSource: ReduxStore<AppState, Action>,
        val boardScreenService: RideWelcomeBoardReducer
    ) : BaseViewHolder.LifecycleCallbacks {
        override fun onDestroy() {}
        /**
         * Holds the undo for the latest resume. A pause before any resume runs this initial value
         * instead.
         */
        var onDispose: () -> Unit = {}
        override fun onResume2() {
            this.boardScreenService.attach(rideDataSource)
            rideDataSource.middlewares.add(
                Pair(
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
            val rideDataSource: ReduxStore<AppState, Action>,
            val boardScreenService: RideWelcomeBoardReducer
        ) : () -> Unit {
            override fun invoke() {
                // The removed pair has to be built from the same class and reducer that onResume2
                // added.
                rideDataSource.middlewares.remove(
                    Pair(
                        RideDataSource::class,
                        boardScreenService
                    )
                )
                boardScreenService.detach()
            }
        }
    }
}
