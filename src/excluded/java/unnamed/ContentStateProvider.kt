/*
 * Supplier that reads the current communication-limited content state from the components each
 * time it is invoked.
 */
package unnamed

class ContentStateProvider(
    @JvmField val components: AppComponents
) : () -> CommunicationLimitedContentState {

    override fun invoke(): CommunicationLimitedContentState {
        return components.communicationLimitedContentState.value
    }
}
