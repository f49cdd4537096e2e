package unnamed

import androidx.core.util.Consumer

/**
 * Allows observing of Trim Memory events.
 */
interface TrimMemoryListenerRegistry {

    /**
     * Adds a [Consumer] listening for trim memory events.
     */
    fun addOnTrimMemoryListener(listener: Consumer<Int>)

    /**
     * Removes a [listener].
     */
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
