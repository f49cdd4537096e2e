/*
 * Passes args["event"] to owner.dispatch only while the owner is active and the value is a
 * ListenerRegistry2.
 */
package unnamed

import java.util.HashMap

class EventHandler(private val owner: ListenerSet2) : EventBus.Event2() {
    override fun onEvent(args: HashMap<String, Any>) {
        if (!owner.isActive) {
            return
        }
        val e = args["event"] as? ListenerRegistry2 ?: return
        owner.dispatch(e)
    }
}
