/*
 * An ApiEntry whose name and value are both the wrapped string, sharing one Info built from V_1,
 * V_2 and OPTIMAL.
 */
package unnamed

class CardTokenValue(private val value: String) : ApiEntry() {

    override fun getName(): String = value

    override fun getInfo() = INFO

    override fun getValue() = value

    companion object {
        val INFO = ApiEntry.Info(VersionSpec.Version.V_1, VersionSpec.Version.V_2, SupportLevel.OPTIMAL)
    }
}
