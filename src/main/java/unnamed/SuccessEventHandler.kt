/*
 * Forwards checkout verification events to the factory callback as PerformCheckoutVerification
 * actions.
 */
package unnamed

class SuccessEventHandler(
    private val factory: VerifyCardFactory
) : ResultCallback9<VerifyEvent.Checkout> {

    override fun accept(event: VerifyEvent.Checkout) {
        factory.callback(CardFormEvent.PerformCheckoutVerification(event))
    }
}
