package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

sealed class UserNameEvent : YS0 {
    data class FirstNameChanged(val name: String) : UserNameEvent()

    data class LastNameChanged(val name: String) : UserNameEvent()

    data object SendUserNameProcessing : UserNameEvent()

    /**
     * Shows the failure as a ShowApiError effect; eventInfo is built once, when the event is
     * created.
     */
    data class SendUserNameFailed(
        val error: WheelyApiError
    ) : UserNameEvent(), IQ0, vS0 {

        override val eventInfo: EventInfo? =
            ScreenEffect.ShowApiError(error, null)
    }
}
