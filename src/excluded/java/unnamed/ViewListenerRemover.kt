/*
 * Undoes a registration: invoking it removes the attach-state listener and drops the callback from
 * the view's disposers.
 */
package unnamed

class ViewListenerRemover(
    private val view: ViewGroupHost,
    private val attachListener: DisposeOnDetachListener,
    private val callback: CompositionDisposer2
) : () -> Unit {
    override fun invoke() {
        view.removeOnAttachStateChangeListener(attachListener)
        view.disposerRegistry().disposers.remove(callback)
    }
}
