/*
 * Entry wrapping a string that is both its name and its value; every instance returns the same
 * shared Info.
 */
package unnamed

class TextContent(private val value: String) : Entry() {

    companion object {
        private val DefaultInfo = Info(FilterSupport.Version.V_2, null, StabilityLevel.OPTIMAL)
    }

    override fun getName(): String = value

    override fun getInfo(): Info = DefaultInfo

    override fun getValue(): Any {
        return value
    }

}
