// Waits: no file reads this factory value; ScreenFactory (pending) is an object whose invoke casts its input to cP (in no file).
package unnamed

/**
 * JvmField exposes this as a plain static field to Java callers.
 */
@JvmField
val factory = ScreenFactory(0)
