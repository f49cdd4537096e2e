/*
 * Wraps one string as an API entry, reporting it as both name and value, with shared stable V_2
 * info.
 */
package unnamed

class StringValueConfig(private val value: String) : ApiEntry() {
    override fun getName(): String = value

    override fun getInfo(): ApiEntry.Info = INFO

    override fun getValue(): Any = value

    companion object {
        @JvmField
        val INFO =
            ApiEntry.Info(ApiVersion.LazyState.V_2, null, StabilityLevel.STABLE)
    }
}
