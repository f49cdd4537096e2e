package unnamed

/**
 * Written from its callers (IdentificationInteractor, PhoneInputActionHandler): no file of the
 * first commit holds it. What a phone identification ends with: a token (signed in, or signed up
 * when isSignUp), or a session whose pin is still to be entered.
 */
sealed class IdentificationResult {
    data class Token(val response: TokenResponse, val isSignUp: Boolean) : IdentificationResult()

    data class Session(val sessionId: String) : IdentificationResult()
}

/**
 * Written from its callers (IdentificationInteractor): no file of the first commit holds it.
 */
interface IdentificationStarter {
    fun startIdentification(
        phone: PhoneNumber,
        identifier: String?,
        context: android.content.Context,
        callback: (kotlin.Result<IdentificationResult>) -> Unit,
    )
}
