package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Its constructor's parameters are InteractorFactoryRef's (scope, AuthApi, AuthApiV1,
// IAttestationInteractor, DeviceInfoProvider), as IdentificationInteractor's: the first commit's
// names for the last two (analytics: Router, router) were other types.
class SignInLauncher(
    val scope: CoroutineScope,
    val authApi: AuthApi,
    val navigator: SessionApi,
    val analytics: IAttestationInteractor,
    val router: DeviceInfoProvider
) : TokenCallback {

    /**
     * Both sign-in paths pass this property to JobSlot, so they share one job slot, which starts
     * as an ended job.
     */
    var signInJob: Job = Jobs.EMPTY

    override fun onTokenReceived(
        request: PhoneNumber,
        context: Context,
        callback: (kotlin.Result<SessionResult>) -> Unit
    ) {
        // Failures go to the caller's callback instead of escaping the scope.
        scope.launchWithStrategy(callback, JobSlot(::signInJob)) { createSession(context, request) }
    }

    override fun onTokenReceivedWithCard(
        request: PhoneNumber,
        context: Context,
        callback: (kotlin.Result<TokenResponse>) -> Unit
    ) {
        // The card path hands on the serialized phone number, while the plain path passes the
        // PhoneNumber itself.
        val serialized = request.serialize()
        scope.launchWithStrategy(callback, JobSlot(::signInJob), signInBlock(context, serialized))
    }
}
