/*
 * Holds FillValue markers named PERMIT, TAKEN, BROKEN and CANCELLED, plus spin and segment sizes
 * read from system properties, with 100 and 16 passed as fallbacks.
 */
package unnamed

object SemaphoreConstants {
    val PERMIT = FillValue(4, "PERMIT").let {
        it
    }

    val TAKEN = FillValue(4, "TAKEN")
    val BROKEN = FillValue(4, "BROKEN")
    val CANCELLED = FillValue(4, "CANCELLED")
    val MAX_SPIN_CYCLES =
        SystemPropertyReader.getSystemInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100)
    val SEGMENT_SIZE = SystemPropertyReader.getSystemInt("kotlinx.coroutines.semaphore.segmentSize", 16)
}
