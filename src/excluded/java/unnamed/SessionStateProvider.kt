/*
 * Supplier that returns the components' current communication session state on every call.
 */
package unnamed

class SessionStateProvider(
    @JvmField val components: AppComponents
) : () -> CommunicationSessionState {

    override fun invoke(): CommunicationSessionState {
        return components.communicationSessionState.value
    }
}
