package unnamed

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    /**
     * Every call builds a new Handler; sharing one is MainHandlerHolder's job.
     */
    override fun invoke(): Handler {
        // Use Android Handler associated with the main application thread's Looper.
        return Handler(Looper.getMainLooper())
    }
}
