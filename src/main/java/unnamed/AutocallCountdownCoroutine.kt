/*
 * Pushes an Inactive state holding the remaining time to the owner's resend button.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit

/** One tick of OnboardingCodeView's resend countdown (startAutocallCountdown). */
class AutocallCountdownCoroutine(
    private var mCountDownTime: Duration,
    private val owner: OnboardingCodeView
) {

    fun run() {
        // Whole seconds only: 2.7 s becomes 2.
        val state = ActivityState.Inactive(
            mCountDownTime.toLong(DurationUnit.SECONDS)
        )
        OnboardingCodeView.updateResendButton(owner, state)
    }
}
