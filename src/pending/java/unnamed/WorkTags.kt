package unnamed

/**
 * Log tag for this tracker, built with the shared prefix.
 */
@JvmField
private val TAG: String = WorkLogger.tagWithPrefix("BatteryNotLowTracker");
