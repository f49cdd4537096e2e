/*
 * Store state holding only a loading flag, false by default.
 */
package unnamed

internal data class CardAddOptionsState(val isLoading: Boolean = false) : State2
