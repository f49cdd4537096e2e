package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GooglePayController(
    val scope: CoroutineScope,
    val googlePayService: MapInsetsProvider
) {

    companion object {
        /**
         * A Duration of 10 seconds, not a raw millisecond count.
         */
        val TIMEOUT_MILLIS = 10.toDuration(DurationUnit.SECONDS)
        const val DEFAULT_REQUEST_CODE = 0
    }
}
