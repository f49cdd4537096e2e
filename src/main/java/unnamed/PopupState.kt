package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/**
 * The popup that the application state holds, if any. Its cases are written from their callers:
 * ConfirmButtonReducer builds them from a screen's effect, and the activity's popup renderer
 * (SingleScreenActivity.onPopupStateChanged; the pending CallbackDispatcher2, which names the type
 * Address4) shows them under these names. Only a
 * dialog has a lifetime: type() gives it, and null for the others.
 */
sealed interface PopupState {
    fun type(): DialogLifetime? = null

    data class Progress(val message: Message3?) : PopupState

    data class MessageWithOk(val message: Message3) : PopupState

    data class MessageWithAction(val message: WheelyApiError, val action: Action2?) : PopupState

    data class TwoButtons(
        val message: Message3,
        val primary: DialogButton,
        val secondary: DialogButton?,
        val lifetime: DialogLifetime,
    ) : PopupState {
        override fun type(): DialogLifetime = lifetime
    }

    data class MessageOnly(val message: Message3, val icon: Int?) : PopupState
}
