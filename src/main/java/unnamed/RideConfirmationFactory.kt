/*
 * Builds the passenger row of a ride confirmation from the chosen payer. With no payer, the row
 * shows a prompt in the normal state and opens the passenger picker. With a payer, the row shows
 * the payer's name in the selected state and opens the passenger editor, using the confirmation
 * transition for the same ride context.
 */
package unnamed

import android.content.Context
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.wheely.R

internal class RideConfirmationFactory(
    private val rideContext: RideContext,
    private val context: Context,
) {
    fun createConfirmation(payPerson: PassengerContact?): PassengerActionViewModel {
        // A null payPerson is the only condition that selects the not-set text and the picker
        // action.
        return if (payPerson == null) {
            PassengerActionViewModel(
                text = context.getString(R.string.confirmation_passenger_option_not_set_rebranded),
                state = ConfirmationAction.State.NORMAL,
                onClickAction = BookingEvent.OpenSelectPassenger(rideContext)
            )
        } else {
            PassengerActionViewModel(
                text = context.getString(R.string.confirmation_passenger_option_set_rebranded, payPerson.name),
                state = ConfirmationAction.State.SELECTED,
                onClickAction = UiAction.EditPassenger(
                    transitionStyle = TransitionStyle.Confirmation,
                    contact = payPerson,
                    rideContext = rideContext
                )
            )
        }
    }
}
