/*
 * An ApiEntry whose name and value are both the wrapped string, with one shared fixed Info.
 */
package unnamed

class StringValue(private val value: String) : ApiEntry() {

    override fun getName(): String = value
    override fun getInfo(): ApiEntry.Info = info
    override fun getValue(): Any = value

    companion object {
        private val info = ApiEntry.Info(Schema.LazyState.V_1, null, OptimizationLevel.OPTIMAL)
    }
}
