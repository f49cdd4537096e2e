/*
 * Holds an ExportState and a default timeout of ten seconds.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds

internal class TimeoutHolder(
    val preferences: ExportState,
) {

    companion object {
        val DEFAULT_TIMEOUT = 10.seconds
    }

}
