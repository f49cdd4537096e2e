package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

// Enables or disables RescheduleReceiver to follow each new unfinished-work flag.
class RescheduleToggleLambda(
    private val context: Context
) : suspend (Boolean) -> Unit {
    /**
     * Passing false disables the RescheduleReceiver component and true enables it.
     */
    override suspend fun invoke(enabled: Boolean) {
        ComponentToggle.setComponentEnabled(context, RescheduleReceiver::class.java, enabled)
    }
}
