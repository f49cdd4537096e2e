/*
 * An ApiEntry whose name equals its string value, with one INFO shared by all instances.
 */
package unnamed

class StringValue4(
    override val value: String,
) : ApiEntry() {
    companion object {
        @JvmField
        val INFO = ApiEntry.Info(LazyState.Version.V_1, null, KeyConstraint.UNIQUE)
    }

    override val name = value

    override val info get() = INFO
}
