package unnamed

import android.os.Handler
import android.os.Looper
import java.time.Instant
import kotlin.time.Duration.Companion.seconds

/**
 * The map binder's smart-fitting ticker: [scheduler] runs [onTick] on [handler]; [startedAt] is
 * the last tick's time (the epoch when idle). The first commit's provider (ProviderFactory5's
 * default case) is the tick itself, passed as [onTick].
 */
class ProgressTimer(private val onTick: () -> Unit) {
    companion object {
        /**
         * Fixed once when the class loads: two seconds if already initialized, otherwise twenty.
         */
        val timeout = if (InitFlag.INITIALIZED.get()) 2.seconds else 20.seconds
    }

    var startedAt: Instant = Instant.EPOCH
    val handler: Handler = Handler(Looper.getMainLooper())
    val scheduler = Runnable { onTick() }
    var isActive = false
}
