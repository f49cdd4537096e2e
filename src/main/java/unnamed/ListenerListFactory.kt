package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Makes the event bus's listener list: copy-on-write, so a listener may add or remove bindings
 * while an event is being delivered.
 */
object ListenerListFactory : () -> MutableCollection<Any> {
    override fun invoke(): MutableCollection<Any> = CopyOnWriteArrayList()
}
