package unnamed

import android.content.Context
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.wheely.R

class RideConfirmationFactory(
    private val rideContext: RideContext,
    private val context: Context,
) {
    /**
     * With no payer chosen, the action uses NORMAL style and opens the passenger picker. With a
     * payer, it uses SELECTED style, puts the payer's name in the title and edits that contact.
     */
    fun createConfirmation(payPerson: PassengerContact?): PassengerActionViewModel {
        return if (payPerson == null) {
            PassengerActionViewModel(
                title = context.getString(R.string.confirmation_passenger_option_not_set_rebranded),
                style = ConfirmationAction.Style.NORMAL,
                action = BookingEvent.OpenSelectPassenger(rideContext)
            )
        } else {
            PassengerActionViewModel(
                title = context.getString(R.string.confirmation_passenger_option_set_rebranded, payPerson.name),
                style = ConfirmationAction.Style.SELECTED,
                action = UiAction.EditPassenger(
                    editPassengerContext = TransitionStyle.Confirmation,
                    contactKey = payPerson,
                    context = rideContext
                )
            )
        }
    }
}
