/*
 * Sealed base for named API entries, each pairing a typed value with version and stability
 * metadata.
 */
package unnamed

internal sealed class ApiEntry<T> {
    data class Info(
        val addedInVersion: LazyState.Version,
        val removedInVersion: LazyState.Version?,
        val stabilityLevel: Stability
    )

    abstract val name: String
    abstract val info: Info
    abstract val value: T
}
