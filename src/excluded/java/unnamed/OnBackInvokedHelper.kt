package unnamed

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object OnBackInvokedHelper {

    /**
     * Wraps the handler in an [OnBackInvokedCallback].
     */
    fun createOnBackInvokedCallback(handler: () -> Unit): OnBackInvokedCallback {
        // The returned callback runs handler on each back invocation.
        return BackInvokedCallback(handler)
    }

    /**
     * Registers the given callback with the view's back dispatcher, if there is one.
     */
    fun registerCallback(view: View, callback: Any?) {
        // Anything that is not an OnBackInvokedCallback is ignored. Overlay priority runs it ahead
        // of default-priority callbacks. This needs API 33.
        if (callback is OnBackInvokedCallback) {
            // View.findOnBackInvokedDispatcher() is the correct Android API for finding the dispatcher.
            view.findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback
            )
        }
    }

    /**
     * Unregisters the given callback from the view's back dispatcher, if there is one.
     */
    fun unregisterCallback(view: View, callback: Any?) {
        // With no dispatcher nothing happens, mirroring registerCallback.
        if (callback is OnBackInvokedCallback) {
            // View.findOnBackInvokedDispatcher() is the correct Android API for finding the dispatcher.
            view.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(callback)
        }
    }
}
