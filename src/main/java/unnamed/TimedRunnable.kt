/*
 * Runnable base carrying a mutable delay in milliseconds and a repeat flag.
 */
package unnamed

abstract class TimedRunnable(var delayMillis: Long = 0L, var isRepeating: Boolean = false) : Runnable
