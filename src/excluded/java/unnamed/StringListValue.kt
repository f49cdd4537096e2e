/*
 * API entry whose value is the list of string parts and whose name is those parts joined with no
 * separator. Its info is one shared constant.
 */
package unnamed

class StringListValue(
    val parts: List<String>
): ApiEntry() {
    override val name: String
        get() = StringBuilder().apply {
            for (part in parts)
                append(part)
        }.toString()

    override val value: Any
        get() = parts
    override val info: Info
        get() = INFO

    companion object {
        val INFO = Info(mode = Mode.V_1, default = null, priority = Priority.OPTIMAL)
    }
}
