package unnamed

data class Present(
    val source: PresentSource
) {
    /**
     * Equality and hashCode both depend only on source, so they stay consistent.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Present -> false
        source != other.source -> false
        else -> true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
