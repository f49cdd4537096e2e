/*
 * Forwards an event found under the "event" key to target, only while enabled.
 */
package unnamed

class EventCallbackBinder(
	@JvmField val target: EventTarget
) : EventChannel.Listener() {
	override fun onEvent(args: HashMap<*, *>) {
		target.run {
			if (this.enabled) {
				(args["event"] as? ListenerRegistry2)?.let { this.handle(it) }
			}
		}
	}
}
