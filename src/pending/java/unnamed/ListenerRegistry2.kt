/*
 * Contract for adding and removing listeners and for exposing a nullable listener list and named
 * properties.
 */
package unnamed

import java.util.LinkedList

interface ListenerRegistry2 {
    fun getListeners(): LinkedList<Any>?
    fun register(listener: RegistryListener)
    fun unregister(listener: RegistryListener)
    fun getProperties(): Map<String, Any>
}
