/*
 * Applies a batch of peer settings to a connection. It merges them over the current peer settings
 * while holding the writer lock and then the store lock, stores the result, queues a listener task
 * and sends the merged settings through the writer. If the initial window size changed and streams
 * exist, each stream's write limit is shifted afterwards, outside the connection locks. sync
 * always returns -1.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref

class SettingsSyncTask(
    name: String,
    private val pendingSettings: SettingsStore.PendingSettings,
    private val settings: IndexedIntSlots
) : NamedItem3(name, true) {

    override fun sync(): Long {
        val newSettings = Ref.ObjectRef<IndexedIntSlots>()
        val store = pendingSettings.store
        var delta = 0L
        var streamsToUpdate: Array<ConnectionStream>? = null
        synchronized(store.writer) {
            synchronized(store) {
                val previous = store.peerSettings
                val merged = IndexedIntSlots()
                merged.merge(previous)
                merged.merge(settings)
                newSettings.element = merged
                // For example, a previous size of 65535 merged with 100000 gives a delta of 34465,
                // added to every stream's writeLimit below.
                delta = merged.initialWindowSize.toLong() - previous.initialWindowSize
                // The stream list is copied inside the lock, so later changes to the map don't
                // affect this update.
                streamsToUpdate = if (delta != 0L && !store.streams.isEmpty()) {
                    store.streams.values.toTypedArray()
                } else {
                    null
                }
                store.peerSettings = newSettings.element
                store.listenerQueue.schedule(SettingsListenerTask(store.name + " onSettings", store, newSettings), 0L)
            }
            try {
                store.writer.applySettings(newSettings.element)
            } catch (e: IOException) {
                // A write failure goes to failConnection instead of propagating out of sync.
                store.failConnection(2, 2, e)
            }
        }
        // Streams learn about the changed window size outside of the connection lock
        streamsToUpdate?.forEach { stream ->
            synchronized(stream) {
                stream.writeLimit += delta
                // Only a growth wakes threads waiting on the stream, because a shrink frees no
                // room.
                if (delta > 0L) {
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    (stream as Object).notifyAll()
                }
            }
        }
        return -1L
    }
}
