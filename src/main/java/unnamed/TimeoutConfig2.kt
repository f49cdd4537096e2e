/*
 * Holds connect and read timeouts as Durations; DEFAULT sets both to 300 milliseconds.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class TimeoutConfig2(
	val connectTimeout: Duration,
	val readTimeout: Duration
) {
	companion object {
		val DEFAULT = TimeoutConfig2(connectTimeout = 300.milliseconds, readTimeout = 300.milliseconds)
	}
}
