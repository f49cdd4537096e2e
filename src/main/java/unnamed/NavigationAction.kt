package unnamed

/**
 * A sealed class, so a `when` over it must cover every subclass listed here. The gallery, camera and
 * Google Pay cases wait in pending NavigationAction.2.kt.
 */
sealed class NavigationAction : UiAction {

    data class PerformBraintreeVerification(
        val paymentMethodId: String,
        val clientToken: String?,
        val paymentMethodNonce: String?,
        val forceChallenge: Boolean,
        val amount: Double?,
        val paymentId: String?,
    ) : NavigationAction()

}
