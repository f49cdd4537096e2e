/*
 * Removes one entry of a listener from the list under key. The list is taken out of the map and
 * put back only while it is non-empty, so a listener added twice keeps one entry.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ListenerRemover2(
    val registry: ListenerRegistry,
    val key: String,
    value: Function0<out Any>
) : ProviderRegistry.RemovableListener {
    val value: Lambda<*> = value as Lambda<*>

    override fun remove() {
        val listeners = registry.registrations.remove(key) as MutableList<Any?>?
        listeners?.remove(value)
        // Keep the key only while listeners remain
        if (listeners != null && listeners.isNotEmpty()) {
            registry.registrations.put(key, listeners)
        }
    }
}
