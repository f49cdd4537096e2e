package unnamed

class ButtonBinder(private val receiver: FlightDetailsView) : (PickupDetailsState) -> Unit {
    override fun invoke(state: PickupDetailsState) {
        receiver.continueButton.setOnClickListener {
            receiver.onContinue(state)
        }
    }
}
