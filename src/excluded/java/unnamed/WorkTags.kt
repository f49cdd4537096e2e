/*
 * Holds one tag, computed once by WorkLogger.tagWithPrefix from a fixed name.
 */
package unnamed

object WorkTags {
@JvmField
val TAG: String = WorkLogger.tagWithPrefix("BatteryNotLowTracker");
}
