package unnamed

import android.os.Handler
import android.os.Looper

/** Runs the toast stack's timed steps on the main thread. */
class ToastScheduler {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long, action: Runnable) {
        handler.postDelayed(action, delayMillis)
    }

    fun cancel(action: Runnable) {
        handler.removeCallbacks(action)
    }
}
