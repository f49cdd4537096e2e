package unnamed


internal class HistoryViewUpdater(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (HistoryViewModel) -> Unit {
    // The first commit extends FunctionReferenceImpl (a bound reference); only its receiver is read.

    override fun invoke(viewModel: HistoryViewModel) {
        val receiver = this.receiver as RideHistorySection

        // One render closure serves both the immediate path and the deferred path.
        val render = { receiver.updateView(viewModel) }

        // Render right away when attached, otherwise defer until it is.
        when (receiver.view.isAttachedToWindow) {
            true -> render.invoke()
            else -> {
                val pending = Runnable { render() }
                // The deferred render runs once the section's view is attached.
                receiver.view.post(pending)
            }
        }
    }
}
