/*
 * An ApiEntry whose name is its string value, sharing one Info across all instances.
 */
package unnamed

class StringValueHolder(override val value: String) : ApiEntry() {
    override val name: String get() = value
    override val info: ApiEntry.Info get() = Companion.info
    companion object {
        val info = ApiEntry.Info(LazyState.V_1, null, Level.OPTIMAL)
    }
}
