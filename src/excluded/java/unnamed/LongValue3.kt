/*
 * Wraps a Long as an ApiEntry named by its decimal text, with one stable, since-V_1 Info shared by
 * every instance.
 */
package unnamed

class LongValue3(
    private val value: Long,
) : ApiEntry() {
    override fun getName(): String = value.toString()

    override fun getInfo(): ApiEntry.Info = INFO

    override fun getValue(): Any = value

    companion object {
        private val INFO = ApiEntry.Info(since = ApiVersions.Version.V_1, incompatibleWith = null, stability = Stability.STABLE)
    }
}
