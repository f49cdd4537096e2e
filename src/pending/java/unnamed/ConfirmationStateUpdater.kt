package unnamed

import com.ixratia.app.design.ConfirmationAction
import kotlin.jvm.internal.FunctionReferenceImpl

class ConfirmationStateUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<BookingState, Unit> {
    /**
     * State, text and click listener all come from one formatted result, so the passenger action
     * never mixes values from different states.
     */
    override fun invoke(state: BookingState) {
        // The bound receiver must be a ConfirmationSheet; anything else throws ClassCastException.
        val receiver: ConfirmationSheet = this.receiver as ConfirmationSheet
        val formatted = receiver.pickupFormatter.format(state.passenger)
        val confirmationState = formatted.confirmationState
        val passengerAction: ConfirmationAction = receiver.passengerAction
        passengerAction.setState(confirmationState)
        passengerAction.setText(formatted.text)
        passengerAction.setOnClickListener(ClickDispatcher7(receiver, formatted, 0))
        receiver.updateEssentialsLabel()
    }
}
