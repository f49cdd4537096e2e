package unnamed

import android.os.Handler
import kotlin.time.Duration.Companion.seconds

internal class ProgressTimer(provider: ProviderFactory5) {
    companion object {
        /**
         * Fixed once when the class loads: two seconds if already initialized, otherwise twenty.
         */
        val timeout = if (InitFlag.INITIALIZED.get()) 2.seconds else 20.seconds
    }

    var progress = ProgressState.create(0, 0L)
    val handler: Handler = SharedHandler.instance
    val scheduler = TaskRunner10(2, provider)
    var isActive = false
}
