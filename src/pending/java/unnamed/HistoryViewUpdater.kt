package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HistoryViewUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<HistoryViewModel, Unit> {

    override fun invoke(viewModel: HistoryViewModel) {
        val receiver = this.receiver as RideHistorySection

        // One render closure serves both the immediate path and the deferred path.
        val render = aH0(viewModel, 1, receiver)

        // Render right away when attached, otherwise defer until it is.
        when (receiver.isAttached) {
            true -> render.invoke()
            else -> {
                val pending = ws1(receiver, render)
                // The deferred render runs from the section's pendingActions queue.
                receiver.pendingActions.post(pending)
            }
        }
    }
}
