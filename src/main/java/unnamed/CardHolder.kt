/*
 * Card holder record whose toString shows id and truncated phone but leaves out fullName.
 */
package unnamed

data class CardHolder(
    val id: String,
    val fullName: String,
    val truncatedPhone: String
) {
    override fun toString(): String =
        "${simpleNameOf(CardHolder::class)}(id=$id, truncated=$truncatedPhone)"
}
