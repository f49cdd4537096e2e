package unnamed

/**
 * Exposes a verification code; implementers supply it as a plain string.
 */
interface VerificationCodeHolder : CodeHolderBase {
    val code: String
}
