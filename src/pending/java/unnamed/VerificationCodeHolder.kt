// Pending: CodeHolderBase, its supertype, is in no file; its only readers (AdjustAddFirstCard.kt, AnalyticsKt.kt)
// are pending, and no file implements it.
package unnamed

/**
 * Exposes a verification code; implementers supply it as a plain string.
 */
interface VerificationCodeHolder : CodeHolderBase {
    val code: String
}
