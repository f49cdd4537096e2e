package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

/**
 * Every effect is an InterceptorKey, so one can be returned directly from createTransition.
 */
sealed class ScreenEffect : InterceptorKey {

    /** Shows a progress indicator with an optional message. */
    data class ShowProgress(val message: Message3? = null) : ScreenEffect()

    /** Closes the screen. */
    data object Close : ScreenEffect()

    /** Shows a dialog with a primary and an optional secondary button. */
    data class ShowDialog(
        val message: Message3,
        val primaryButton: DialogButton,
        val secondaryButton: DialogButton? = null,
        val lifetime: DialogLifetime = DialogLifetime.ACTIVITY
    ) : ScreenEffect()

    /** Shows a message. */
    data class ShowMessage(val message: Message3) : ScreenEffect()

    /** Shows a success message. */
    data class Success(
        val message: Message3,
        val icon: Int? = null
    ) : ScreenEffect()

    /** Shows an API error with an optional close action. */
    data class ShowApiError(
        val error: WheelyApiError,
        val closeAction: Action2? = null
    ) : ScreenEffect()
}
