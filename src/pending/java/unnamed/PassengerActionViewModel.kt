package unnamed

import com.ixratia.app.design.ConfirmationAction

/**
 * Data class, so equality compares text, state and onClickAction together.
 */
internal data class PassengerActionViewModel(
        val text: String,
        val state: ConfirmationAction.Confirmation,
        val onClickAction: HasAnalyticsString

)
