package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SignInLauncher(
    val scope: CoroutineScope,
    val authApi: AuthApi,
    val navigator: SessionApi,
    val analytics: Router,
    val router: DeviceInfoProvider
) : TokenCallback {

    /**
     * Both sign-in paths pass this property to JobHolder, so they share one job slot, which starts
     * as j31.C.
     */
    var signInJob: Job = j31.C

    override fun onTokenReceived(
        phoneNumber: PhoneNumber,
        context: Context,
        callback: EventDispatcher2
    ) {
        // Failures go to the caller's callback instead of escaping the scope.
        scope.launchWithStrategy(
            onError = callback,
            jobHolder = JobHolder(::signInJob),
            block = CreateSessionContinuation(
                signInLauncher = this,
                context = context,
                phoneNumber = phoneNumber,
                completion = null
            )
        )
    }

    override fun onTokenReceivedWithCard(
        phoneNumber: PhoneNumber,
        context: Context,
        callback: CardCallback
    ) {
        // The card path hands on the serialized phone number, while the plain path passes the
        // PhoneNumber itself.
        val serialized = phoneNumber.serialize()
        scope.launchWithStrategy(
            onError = callback,
            jobHolder = JobHolder(::signInJob),
            block = SignInLambda(this, context, serialized, null)
        )
    }
}
