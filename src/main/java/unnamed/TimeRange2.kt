/*
 * Keeps start and end times; minimum is a constructor parameter only and is not stored.
 */
package unnamed

class TimeRange2(
    minimum: Int,
    val startTime: Long,
    val endTime: Long,
)
