/*
 * Pairs a matched string with its range.
 */
package unnamed

data class MatchGroup(
    val value: String,
    val range: Clock,
)
