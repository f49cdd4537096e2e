/*
 * An ApiEntry whose name and value are both the wrapped text, sharing one INFO across instances.
 */
package unnamed

class StringValue6(val text: String): ApiEntry() {
    override fun getName() = text
    override fun getInfo() = INFO
    override fun getValue(): Any = text

    companion object {
        @JvmField
        val INFO = ApiEntry.Info(Et0.cON.V_2, null, vy2.OPTIMAL)
    }
}
