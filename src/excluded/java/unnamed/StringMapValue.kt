/*
 * ApiEntry holding a string map whose name joins every key and value with no separator, in map
 * iteration order. Every instance shares one Info.
 */
package unnamed

internal class StringMapValue(
    private val value: Map<String, String>
) : ApiEntry() {

    companion object {
        val info = ApiEntry.Info(
            LazyState.Info.V_1,
            LazyState.Info.V_4,
            Stability.STABLE
        )
    }

    override fun getName(): String = StringBuilder().apply {
        value.entries.forEach { (key, value) ->
            append(key)
            append(value)
        }
    }.toString()

    override fun getValue(): Any = value

    override fun getInfo(): ApiEntry.Info = info
}
