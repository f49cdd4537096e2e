package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import com.ixratia.app.architecture.screens.home.ride.airportpickup.selectflight.FlightCard
import com.ixratia.app.design.PAAButton
import com.ixratia.app.ui.widget.WelcomeBoardView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

/**
 * The airport pickup's details step (FlowState.PickupDetails): the picked flight's card, the welcome board and the
 * passenger. Joined: AirportPickupState is AppState (the store's state, as SelectFlightView reads it),
 * PassengerPickerState is PickerState, Owner is AccessState.User; the step's binding is DispatchingFunction3 case 1's
 * body (its pair: the step and the order's user). The lines naming what no file holds (the passenger picker sheet,
 * the step's other bindings) wait in FlightDetailsView.2.kt.
 */
class FlightDetailsView(
    val airportPickupContext: RideScreen,
    activity: Activity,
    modalViewContainer: ViewGroup,
    container: ViewGroup
) : BaseScreen(container, R.layout.view_flight_details, null), StateBinder {

    val flightCard: FlightCard = rootView.findViewById(R.id.flight_details_card)
    val callButton: View = rootView.findViewById(R.id.flight_details_info_call)
    val boardButton: View = rootView.findViewById(R.id.flight_details_info_board)
    val continueButton: PAAButton = rootView.findViewById(R.id.continue_with_flight_details)
    val welcomeBoardView: WelcomeBoardView = rootView.findViewById(R.id.flight_details_welcome_board_view)
    val welcomeBoardSection: View = rootView.findViewById(R.id.flight_details_welcome_board_section)
    private val nameBoardCell: Cell = rootView.findViewById(R.id.flight_details_name_board_switch)
    // The switch belongs to the name board cell's layout, so it is found there rather than in the root.
    val nameBoardSwitch: SwitchCompat = nameBoardCell.findViewById(R.id.trail_switch)
    val passengerCell: Cell = rootView.findViewById(R.id.flight_details_passenger)
    // The clear button belongs to the passenger cell's layout, so it is found there rather than in the root.
    val clearButton: View = passengerCell.findViewById(R.id.cell_clear)

    init {
        val sv: NestedScrollView = rootView.findViewById(R.id.flight_details_scroll_view)
        val ll: LinearLayout = rootView.findViewById(R.id.continue_with_flight_details_container)
        val tv: TextView = rootView.findViewById(R.id.flight_details_edit_button)
        val elevation: Float = getDimensionPixelSize2(context, R.dimen.bottomsheet_shadow_elevation)
        val threshold: Float = getDimensionPixelSize2(context, R.dimen.bottomsheet_shadow_threshold)
        // setupRootView (in no file) is the sheets' set-up, SheetViews.setUp (a guess by shape: the step lies over the
        // ride's map as RideErrorSheet's and the pickup sheet's roots do).
        SheetViews.setUp(rootView)
        tv.underlineText()
        // The shadow elevation and threshold from the dimens go, with the scroll view, to the
        // layout observer of the continue container.
        ll.observeLayout(sv, threshold, elevation)
        bindState(
            this,
            { state -> (airportPickupContext.flightState(state)?.flowState as? FlowState.PickupDetails)?.let { it to state.getOrderUser() } },
            { pair -> if (pair != null) onPickupDetails(pair.first, pair.second) }
        )
        // The continue button takes the step's latest state.
        bindState(
            this,
            { state -> airportPickupContext.flightState(state)?.flowState as? FlowState.PickupDetails },
            { details -> if (details != null) ButtonBinder(this)(details) }
        )
        // The name board switch shows whether the board is on (SwitchStateSelector case 2: in no file, its lens read
        // from the step) and sends its change (ActionLambda case 0); a tap on its cell toggles it.
        nameBoardCell.setOnClickListener(RideClickListener(0, this))
        bindSwitch(
            this,
            nameBoardSwitch,
            { state -> (airportPickupContext.flightState(state)?.flowState as? FlowState.PickupDetails)?.welcomeBoard?.isVisible() == true },
            { enabled -> FlightDetailsAction.PackagesToggled(airportPickupContext.rideContext, enabled) }
        )
        // A guess: the passenger cell's clear (ClearPassengerClickListener, in no file) reverts the board and drops
        // the passenger.
        clearButton.setOnClickListener { dispatchAction(PickupDetailsAction.RevertWelcomeBoard(airportPickupContext.rideContext)) }
    }

    /**
     * Continues with the picked flight: the airport pickup's ride goes on with the flight's pickup, the flight, the
     * passenger and the welcome board (FlightPickerAction.FlightSelected, which RideWelcomeBoardReducer turns into the
     * ride's confirmation). Written from its callers; the pickup as a plain origin at the flight's pickup is a guess.
     */
    fun onContinue(state: FlowState.PickupDetails) {
        dispatchAction(
            FlightPickerAction.FlightSelected(
                airportPickupContext.rideContext,
                SearchOrigin.RegularOrigin(state.flight.pickup),
                state.flight,
                state.passenger,
                state.welcomeBoard,
            )
        )
    }

    private fun onPickupDetails(pickupState: FlowState.PickupDetails, user: com.ixratia.app.obj.User2?) {
        flightCard.setFlight(pickupState.flight)
        val welcomeBoard = pickupState.welcomeBoard
        // The section and boardButton follow isVisible; callButton is shown only when the welcome board is Disabled.
        welcomeBoardSection.visibility = if (welcomeBoard.isVisible()) View.VISIBLE else View.GONE
        // Disabled gives no text; Passenger the truncated passenger name (null with no passenger); User the user's
        // board text; Custom its own text.
        welcomeBoardView.text = when (welcomeBoard) {
            AccessState.Disabled -> null
            AccessState.Passenger -> pickupState.passenger?.let(AnalyticsEvents::truncatedName)
            AccessState.User -> user?.welcomeBoardText
            is AccessState.Custom -> welcomeBoard.text
        }
        // The board opens its change sheet with the custom text (empty for any other).
        welcomeBoardSection.setOnClickListener(ActionClickListener2(this, 0, pickupState))
        val contact = pickupState.passenger
        if (contact != null) {
            passengerCell.visibility = View.VISIBLE
            passengerCell.title = contact.name
            // ClickDispatcher4 case 0: the passenger's info opens for editing, the welcome board selected. Its other
            // branch (a contact with a flight number edits the flight) waits there: no contact has a flight number
            // in the build (PassengerContact.flightNumber, FlightAction.Edit are in no file).
            passengerCell.setOnClickListener {
                dispatch(
                    UiAction.EditPassengerInfo(
                        contact.name, contact.phone, true, airportPickupContext.rideContext,
                        SelectionSpec.Pair(BoardKind.WelcomeBoard, SelectionMode.Current),
                    )
                )
            }
        } else {
            passengerCell.visibility = View.GONE
        }
        callButton.visibility = if (welcomeBoard == AccessState.Disabled) View.VISIBLE else View.GONE
        boardButton.visibility = if (welcomeBoard.isVisible()) View.VISIBLE else View.GONE
    }

    /**
     * DetailsClose is sent before super.onPause, and DetailsAppear after super.onResume, so the
     * two events bracket the resumed period.
     */
    override fun onPause() {
        dispatchAction(DetailsAction.DetailsClose)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dispatchAction(DetailsAction.DetailsAppear)
    }

    override val state: AppState
        get() = store.state
}
