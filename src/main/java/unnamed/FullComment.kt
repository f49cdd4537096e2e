package unnamed

/**
 * A ride comment as the driver gets it: its text and, when it was picked from the comment
 * types, that type's id. Written from its callers, which make it with from(text, id), send text
 * and id, and skip a blank one.
 */
data class FullComment(
    val text: String,
    val id: String? = null,
) {
    val isBlank: Boolean
        get() = text.isBlank()

    companion object {
        @JvmStatic
        @JvmOverloads
        fun from(text: String?, id: String? = null): FullComment = FullComment(text.orEmpty(), id)
    }
}
