/*
 * Immutable holder of a single display string, compared by value.
 */
package unnamed

data class TimeViewModel(val text: String)
