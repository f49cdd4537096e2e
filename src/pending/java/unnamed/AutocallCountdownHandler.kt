package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

@DebugMetadata(f = "VerificationViewHolder.kt", l = [], m = "invokeSuspend", c = "com.ixratia.app.architecture.screens.onboarding.verification.VerificationViewHolder\$startAutocallCountdown\$3")
class AutocallCountdownHandler(
    val onboardingCodeView: OnboardingCodeView,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<FlowCollector<*>, Throwable?, Continuation<Any?>, Any?> {

    var throwable: Throwable? = null

    override fun invoke(
        flowCollector: FlowCollector<*>,
        throwable: Throwable?,
        continuation: Continuation<Any?>
    ): Any? {
        // A fresh instance per call keeps each invocation's throwable apart from any other.
        val handler = AutocallCountdownHandler(
            onboardingCodeView, continuation
        )
        // A non-null value marks a failed completion, which leaves the resend button unchanged.
        handler.throwable = throwable

        return handler.invokeSuspend(Result.success(Unit))
    }

    // Runs when the countdown flow completes; only a normal completion re-enables the resend button.
    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        if (throwable == null) {
            onboardingCodeView.updateResendButton(ActivityState.Active)
        }
        // Returns Unit directly because nothing here suspends.
        return Unit
    }
}
