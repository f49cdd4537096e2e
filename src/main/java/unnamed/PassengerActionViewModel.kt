package unnamed

import com.ixratia.app.design.ConfirmationAction

/**
 * Data class, so equality compares text, state and onClickAction together.
 */
internal data class PassengerActionViewModel(
        val text: String,
        val state: ConfirmationAction.State,
        // The picker's open (BookingEvent.OpenSelectPassenger) or the contact's edit (UiAction.EditPassenger).
        val onClickAction: Action2

)
