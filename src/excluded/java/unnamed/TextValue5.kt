/*
 * Wraps a string as an API entry whose name and value are both that same string.
 */
package unnamed

class TextValue5(private val value: String) : ApiEntry() {

    override fun getName(): String {
        return value
    }

    override fun getInfo(): ApiEntry.Info {
        return INFO
    }
    override fun getValue(): Any {
        return value
    }

    companion object {
        /**
         * All instances share this one info object.
         */
        @JvmField
        val INFO = ApiEntry.Info(LazyState.Version.V_1, null, StabilityLevel.OPTIMAL)
    }
}
