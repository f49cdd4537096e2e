package unnamed

// The details step's state is FlowState.PickupDetails (the file's PickupDetailsState); FlightDetailsView binds it.
class ButtonBinder(private val receiver: FlightDetailsView) : (FlowState.PickupDetails) -> Unit {
    override fun invoke(state: FlowState.PickupDetails) {
        receiver.continueButton.setOnClickListener {
            receiver.onContinue(state)
        }
    }
}
