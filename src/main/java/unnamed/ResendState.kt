package unnamed

// Written from its callers: PhoneVerifyView (applyTimerState and its resend countdown).
/** The PIN step's resend cell: counting down the seconds left, or available to send again. */
sealed class ResendState {
    data class Counting(val secondsLeft: Long) : ResendState()

    data object Available : ResendState()
}
