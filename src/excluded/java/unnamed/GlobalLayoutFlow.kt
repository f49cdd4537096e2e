package unnamed

import android.view.ViewGroup

/**
 * Sends global layout events of [group] to the producer until the channel is closed.
 */
class GlobalLayoutFlow(
    @JvmField val group: ViewGroup,
) : suspend (ChannelProducer<Unit>) -> Unit {
    override suspend fun invoke(scope: ChannelProducer<Unit>) {
        val listener = GlobalLayoutSender(scope, group)
        group.viewTreeObserver.addOnGlobalLayoutListener(listener)
        val cleanup = ListenerTask(group, 1, listener)
        // Suspends until the channel closes, and cleanup receives the same listener that was
        // registered.
        ChannelProducers.awaitClose(scope, cleanup)
    }
}
