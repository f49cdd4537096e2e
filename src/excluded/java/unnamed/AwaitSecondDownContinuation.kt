/*
 * Waits for a pointer press at least 40 ms after the first change and returns it.
 */
package unnamed

internal class AwaitSecondDownContinuation(private val firstChange: PointerChange) {

    suspend fun PointerAwaitScope.awaitSecondDown(): PointerChange {
        val firstUptime = firstChange.uptimeMillis
        viewConfiguration
        // The minimum double-tap interval is 40 ms.
        val minUptime = firstUptime + 40L
        var change: PointerChange
        // Earlier presses are dropped: with the first change at 1000 ms, a press at 1025 is
        // skipped and one at 1040 is returned.
        do {
            change = awaitFirstPress()
        } while (change.uptimeMillis < minUptime)
        return change
    }
}
