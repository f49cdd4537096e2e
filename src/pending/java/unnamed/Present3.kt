/*
 * Wraps a PresentSource; equality and hash code depend only on source.
 */
package unnamed

data class Present3(
    val source: PresentSource
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Present3 -> false
        source != other.source -> false
        else -> true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
