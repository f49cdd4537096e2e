/*
 * Provides nullable stores and state holders for navigation, profile, payment and session, and
 * accepts request headers and order updates.
 */
package unnamed

public interface ScreenDataProvider {

    public val primaryStore: StringResolver?

    public val dataStore: LongCallback?

    public fun setHeaders(headers: Map<String, String>)

    public fun setOrderUpdate(update: OrderEvent.Update)

    public val navigationState: ConnectionListener?

    public val profileState: StackTraceConsumer?

    public val paymentState: PaymentState?

    public val sessionState: OnEventListener?
}
