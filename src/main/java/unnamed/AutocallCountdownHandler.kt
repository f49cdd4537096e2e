package unnamed

/**
 * The end of OnboardingCodeView's resend countdown (the first commit's
 * VerificationViewHolder.startAutocallCountdown's completion lambda, a plain function here).
 */
class AutocallCountdownHandler(
    val onboardingCodeView: OnboardingCodeView,
) : (Throwable?) -> Unit {

    // Runs when the countdown flow completes; only a normal completion re-enables the resend button.
    override fun invoke(throwable: Throwable?) {
        // A non-null value marks a failed (or cancelled) completion, which leaves the resend button unchanged.
        if (throwable == null) {
            OnboardingCodeView.updateResendButton(onboardingCodeView, ActivityState.Active)
        }
    }
}
