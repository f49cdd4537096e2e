package unnamed

import android.content.Context
import kotlinx.datetime.DateTimePeriod

/**
 * Written from its caller, PlayStoreMiddleware (built lazily from the middleware's context and preferences; the store
 * rating prompt is not asked again within RATE_REQUEST_PERIOD of the last one). No file gives the period: three months
 * is a guess.
 */
class ReduxStoreHolderValue(val context: Context, val preferences: AppPreferences) {
    companion object {
        val RATE_REQUEST_PERIOD = DateTimePeriod(months = 3)
    }
}
