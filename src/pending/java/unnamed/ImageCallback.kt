/*
 * Hooks for an image request, where only onSuccess must be implemented; the other hooks do nothing
 * by default, and onAddListener returns false.
 */
package unnamed

import android.graphics.Bitmap

interface ImageCallback {
    fun onStart(request: ImageRequestCallbacks) {}

    fun onAddListener(listeners: ListenerSet): Boolean = false

    fun onSuccess(request: ImageRequestCallbacks, bitmap: Bitmap)

    fun onError(request: ImageRequestCallbacks, e: Throwable) {}

    fun clear() {}

    fun onTrimMemory(level: Int) {}

    /**
     * Returns the size, or null by default.
     */
    fun getSize(): Pair2<Int, Int>? = null
}
