package unnamed

/**
 * [TagLogger] log tag for constraint tracking.
 */
val TAG: String = TagLogger.tagWithPrefix("ConstraintTracker")
