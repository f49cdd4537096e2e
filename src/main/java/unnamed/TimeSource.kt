/*
 * Declares a single method that returns a timestamp as a Long.
 */
package unnamed

internal interface TimeSource {
  fun getTimestamp(): Long
}
