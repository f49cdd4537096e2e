package unnamed

// The rest of FlightDetailsView (its views, the step's binding = DispatchingFunction3 case 1, DetailsAppear/Close, the
// name board switch (bindSwitch, ActionLambda case 0, RideClickListener case 0), the passenger's clear, the continue
// button (ButtonBinder, onContinue written), the scroll shadow and the edit button's underline (setupRootView ->
// SheetViews.setUp) stand in src/main/java/unnamed/FlightDetailsView.kt). Waits here, in the init after the views:
// the passenger picker sheet over the step (FunctionAdapter's case 0 and ContainerPropertyDelegate's use: nothing
// opens a picker over this step), the pickup details' binding to onPickupDetailsChanged (EventDispatcher2's case 2 and
// StateMapper's case 3 in pending are other classes' bodies; PickupDetailsChangedReference, ModuleBindings,
// FunctionDispatcher2 and onPickupDetailsChanged are in no file).

import android.app.Activity
import android.view.ViewGroup
import com.ixratia.wheely.R

class FlightDetailsView(
    val airportPickupContext: RideScreen,
    val activity: Activity,
    modalViewContainer: ViewGroup,
    container: ViewGroup
) : BaseScreen(container, R.layout.view_flight_details, null), StateBinder {

    val sheetHelper: ContainerPropertyDelegate<FlightDetailsView>
    val modalSheet: ModalContentHost<PassengerPickerState.PassengerPicker>

    init {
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
        val distinctSelector = ModuleBindings(1)
        val stateDispatcher = FunctionDispatcher2(2, this)
        // This binding takes an extra distinct selector, unlike the two bindState calls above.
        this@FlightDetailsView.bindDistinct(this@FlightDetailsView, StateMapper(3, this), distinctSelector, stateDispatcher)
    }
}
