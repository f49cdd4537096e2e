/*
 * Wraps a string as an ApiEntry whose name and value are both that string, sharing one info object
 * across instances.
 */
package unnamed

class StringConfigValue(@JvmField val value: String) : ApiEntry() {

    override fun getName(): String {
        return value
    }

    override fun getInfo(): ApiEntry.Info {
        return DEFAULT_INFO
    }

    override fun getValue(): Any {
        return value
    }

    companion object {
        @JvmField
        val DEFAULT_INFO = ApiEntry.Info(LazyState.Version.V_2, null, StabilityLevel.OPTIMAL)
    }
}
