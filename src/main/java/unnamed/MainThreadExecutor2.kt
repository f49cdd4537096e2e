/*
 * Runs a runnable on the main thread: inline when the caller is already on it, otherwise posted to
 * the main looper's queue.
 */
package unnamed

import android.os.Handler
import android.os.Looper

internal object MainThreadExecutor2 {
    private val mainHandler = Handler(Looper.getMainLooper())

    internal fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }
}
