package unnamed

import android.app.Application
import timber.log.Timber

/** Makes the app's tracing; App forces it once in onCreate and initializes it there. */
class TracingProvider(private val kind: Int, private val app: Application) : () -> AnalyticsTracing {
    override fun invoke(): AnalyticsTracing = LogcatTracing
}

/** Tracing to logcat: initializing it plants Timber's debug tree unless a tree is planted. */
object LogcatTracing : AnalyticsTracing, TracingHook {
    override fun initialize(app: Application) {
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
