/*
 * Value holding a network state plus an optional carrier and subtype.
 */
package unnamed

internal data class CurrentNetwork(
        val carrier: NetworkCarrier?,
        val state: NetworkState,
        val subType: String?
)
