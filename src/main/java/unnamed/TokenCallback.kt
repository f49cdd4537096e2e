package unnamed

import android.content.Context

/**
 * Both methods take the same request and context and differ only in callback type.
 * (The callbacks were the first commit's EventDispatcher2 and CardCallback, whose cases for these
 * calls take a session and a token result: VerificationReducer holds those cases now.)
 */
interface TokenCallback {
    fun onTokenReceived(
        request: PhoneNumber,
        context: Context,
        callback: (kotlin.Result<SessionResult>) -> Unit
    )

    fun onTokenReceivedWithCard(
        request: PhoneNumber,
        context: Context,
        callback: (kotlin.Result<TokenResponse>) -> Unit
    )
}
