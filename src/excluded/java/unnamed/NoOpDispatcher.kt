/*
 * Handles each received action only by logging it, with no other effect.
 */
package unnamed

public object NoOpDispatcher : ReceiverCallbacks {
    override fun onReceive(action: Action2) {
        Logger4.instance.log(null, "NoOpDispatcher consumed action $action", arrayOf<Any>())
    }
}
