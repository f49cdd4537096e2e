/*
 * Wraps a single string as an API entry, returning it as both name and value, with one shared info
 * object for every instance.
 */
package unnamed

class StringValue2(
    private val value: String
) : ApiEntry() {

    override fun getName(): String = value

    override fun getInfo(): ApiEntry.Info = INFO

    override fun getValue(): Any = value

    companion object {
        val INFO = ApiEntry.Info(
            ApiSpec.Version.V_1,
            null,
            Performance.OPTIMAL
        )
    }
}
