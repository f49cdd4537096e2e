/*
 * Each run passes the current UTC instant to clock.elapsed and wraps the result in a
 * CountdownResult.
 */
package unnamed

import java.time.Clock

class CountdownCoroutine(private val clock: FlightTime) {
    fun run(): CountdownResult {
        val now = FlightTime(Clock.systemUTC().instant())
        val remaining = clock.elapsed(now)
        return CountdownResult(remaining)
    }
}
