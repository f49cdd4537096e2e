/*
 * Sealed user actions for verification; the common and checkout variants each carry
 * VerificationParams.
 */
package unnamed

sealed class VerificationAction : UserAction, HasAnalyticsString {

    data class PerformCommonVerification(val commonParams: VerificationParams) : VerificationAction()

    data class PerformCheckoutVerification(val checkoutParams: VerificationParams) : VerificationAction()

}
