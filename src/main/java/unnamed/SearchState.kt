/*
 * Models a place search's outcome; only `Results` carries data: the query, its places and nullable
 * zones.
 */
package unnamed

sealed interface SearchState {
    data class Results(val query: String, val results: List<Place>, val zones: List<Zone>?) : SearchState
    data object Searching : SearchState
    data object Failed : SearchState
    data object InsufficientInput : SearchState
}
