/*
 * When disposed, stops the wrapped session and then releases its controller, in that order.
 */
package unnamed

internal class FlowDisposable(private val session: AnimatedStateHost) : fe0 {

	override fun dispose() {
		with(session) {
			stop()
			controller.release()
		}
	}
}
