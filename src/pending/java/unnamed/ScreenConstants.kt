package unnamed

/**
 * JvmField exposes this as a plain static field to Java callers.
 */
@JvmField
val factory = ScreenFactory(0)
