/*
 * A process-wide coroutine scope whose context joins MainContext.element with JobFactory.newJob(),
 * and which keeps the main looper and a Handler on it. register hooks a ForegroundTracker into the
 * application's activity lifecycle callbacks.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope

object AppScope : CoroutineScope, AppCallbacks {

    @JvmField
    var session: AppSession? = null

    init {
        DispatcherRegistry.instance
    }

    override val coroutineContext = MainContext.element + JobFactory.newJob()
    val mainLooper: Looper = Looper.getMainLooper()
    val mainHandler = Handler(mainLooper)

    override fun register(app: MainApplication) {
        val notifyCallbacks = ForegroundTracker.ForegroundCallbacks()
        ActivityState(0)
        Transliterator(0)
        app.registerActivityLifecycleCallbacks(
            ForegroundTracker(notifyCallbacks)
        )
    }

}
