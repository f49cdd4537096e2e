/*
 * An inline wrapper around an Int IME action code, whose toString names codes -1 through 7.
 */
package unnamed

/**
 * An IME action.
 */
@kotlin.jvm.JvmInline
value class Payload2(
    val value: Int
) {
    /**
     * Any other code, such as 8 or -2, prints Invalid instead of throwing.
     */
    override fun toString(): String {
        return when (value) {
            -1 -> "Unspecified"
            0 -> "None"
            1 -> "Default"
            2 -> "Go"
            3 -> "Search"
            4 -> "Send"
            5 -> "Previous"
            6 -> "Next"
            7 -> "Done"
            else -> "Invalid"
        }
    }
}
