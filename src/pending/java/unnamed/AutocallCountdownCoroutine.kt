package unnamed

class AutocallCountdownCoroutine(
    private var mCountDownTime: Duration,
    private val owner: VerificationViewHolder
) {

    /**
     * Shows the remaining whole seconds. Fractions are dropped, e.g. 59.8 s shows 59.
     */
    fun run() {
        val state = ResendButtonState.Inactive(
            mCountDownTime.toLong(DurationUnit.SECONDS)
        )
        owner.updateResendButton(state)
    }
}
