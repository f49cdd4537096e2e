/*
 * Disposing unregisters the listener from the context's application context, not from the context
 * itself.
 */
package unnamed

import android.content.Context

internal class ComponentCallbacksDisposable(
    val context: Context,
    val resourceConfigListener: ResourceConfigListener
) : DisposeCallback {
    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(resourceConfigListener)
    }
}
