/*
 * Forwards common verification events to the factory callback as PerformCommonVerification
 * actions.
 */
package unnamed

class FailureEventHandler(
    private val factory: VerifyCardFactory
) : ResultCallback9<VerifyEvent.Common> {

    override fun accept(event: VerifyEvent.Common) {
        factory.callback(CardFormEvent.PerformCommonVerification(event))
    }
}
