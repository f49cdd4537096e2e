/*
 * Fans one EditingBuffer event out to every handler in array order.
 */
package unnamed

class CompositeHandler(private val handlers: Array<EventHandler3>) :
    EventHandler3 {

    override fun onEvent(data: EditingBuffer) {
        for (handler in handlers) {
            handler.onEvent(data)
        }
    }
}
