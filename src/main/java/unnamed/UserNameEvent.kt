/*
 * Actions for editing a user's first and last name and sending them; the failure event also yields
 * a screen effect that shows its API error.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

sealed class UserNameEvent : Action {
    data class FirstNameChanged(val name: String) : UserNameEvent()

    data class LastNameChanged(val name: String) : UserNameEvent()

    data object SendUserNameProcessing : UserNameEvent()

    data class SendUserNameFailed(
        val error: WheelyApiError
    ) : UserNameEvent(), StateGuard, MarkerAction {

        /**
         * Built once per event, so every createTransition call returns this same effect.
         */
        private val eventInfo = ScreenEffect.ShowApiError(error, null)

        override fun createTransition(): InterceptorKey = eventInfo
    }
}
