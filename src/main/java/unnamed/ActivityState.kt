/*
 * Whether something is active, or inactive with a count of seconds left.
 */
package unnamed

internal sealed interface ActivityState {
  public data object Active : ActivityState
  public data class Inactive(val secondsLeft: Long) : ActivityState
}
