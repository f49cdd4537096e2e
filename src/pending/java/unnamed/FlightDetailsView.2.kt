package unnamed

// The rest of FlightDetailsView (its views, the step's binding = DispatchingFunction3 case 1, DetailsAppear/Close, the
// name board switch (bindSwitch, ActionLambda case 0, RideClickListener case 0) and the passenger's clear stand in
// src/main/java/unnamed/FlightDetailsView.kt). Waits here: the passenger picker sheet (ContainerPropertyDelegate,
// FunctionAdapter's case: nothing opens the picker over this step) (the continue button is in: ButtonBinder, onContinue
// written; the scroll shadow and the edit button's underline are in: setupRootView -> SheetViews.setUp),
// EventDispatcher2/PickupDetailsChangedReference, StateMapper/ModuleBindings/FunctionDispatcher2 (in no file).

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

class FlightDetailsView(
    val airportPickupContext: RideScreen,
    val activity: Activity,
    modalViewContainer: ViewGroup,
    container: ViewGroup
) : BaseScreen(container, R.layout.view_flight_details, null), StateBinder {

    val flightCard: FlightCard
    val callButton: View
    val boardButton: View
    val continueButton: PAAButton
    val welcomeBoardView: WelcomeBoardView
    val welcomeBoardSection: View
    val nameBoardSwitch: SwitchCompat
    val passengerCell: Cell
    val clearButton: View
    val sheetHelper: ContainerPropertyDelegate<FlightDetailsView>
    val modalSheet: ModalContentHost<PassengerPickerState.PassengerPicker>

    /**
     * Views are looked up before the bindings below, because the listeners and selectors receive
     * this view and its fields.
     */
    init {
        this.flightCard = rootView.findViewById(R.id.flight_details_card)
        this.callButton = rootView.findViewById(R.id.flight_details_info_call)
        this.boardButton = rootView.findViewById(R.id.flight_details_info_board)
        this.continueButton = rootView.findViewById(R.id.continue_with_flight_details)
        val nameBoardCell: Cell = rootView.findViewById(R.id.flight_details_name_board_switch)
        // The switch belongs to the name board cell's layout, so it is found there rather than in
        // the root.
        this.nameBoardSwitch = nameBoardCell.findViewById(R.id.trail_switch)
        this.welcomeBoardSection = rootView.findViewById(R.id.flight_details_welcome_board_section)
        this.welcomeBoardView = rootView.findViewById(R.id.flight_details_welcome_board_view)
        this.passengerCell = rootView.findViewById(R.id.flight_details_passenger)
        // The clear button belongs to the passenger cell's layout, so it is found there rather
        // than in the root.
        this.clearButton = passengerCell.findViewById(R.id.cell_clear)
        val sheetVisibilityCallback = FunctionAdapter(this, modalViewContainer, 0)
        this.modalSheet = ModalContentHost(this@FlightDetailsView.lifecycle, sheetVisibilityCallback)
        this.sheetHelper = ContainerPropertyDelegate(this)
        // Pickup detail changes are routed to onPickupDetailsChanged through a reflective
        // reference that names its signature.
        this@FlightDetailsView.bindState(
            this@FlightDetailsView,
            EventDispatcher2(2, this),
            PickupDetailsChangedReference(
                1,
                this,
                FlightDetailsView::class.java,
                "onPickupDetailsChanged",
                "onPickupDetailsChanged(Lcom/ixratia/app/architecture/screens/home/ride/airportpickup/AirportPickupScreenState\$PickupDetails;)V",
                0
            )
        )
        this@FlightDetailsView.bindState(this@FlightDetailsView, StateSelector(2, this), DispatchingFunction3(1, this))
        val distinctSelector = ModuleBindings(1)
        val stateDispatcher = FunctionDispatcher2(2, this)
        // This binding takes an extra distinct selector, unlike the two bindState calls above.
        this@FlightDetailsView.bindDistinct(this@FlightDetailsView, StateMapper(3, this), distinctSelector, stateDispatcher)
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

    /**
     * This throws ClassCastException if the store holds any other state type.
     */
    override val state: AirportPickupState
        get() = store.state as AirportPickupState
}
