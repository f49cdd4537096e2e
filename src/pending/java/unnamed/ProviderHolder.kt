/*
 * Holds a single StateHolder as provider, with no behavior of its own.
 */
package unnamed

internal class ProviderHolder(
    val provider: StateHolder,
)
