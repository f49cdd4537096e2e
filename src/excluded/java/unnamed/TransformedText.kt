package unnamed

/**
 * Holds the transformed [TextSpec] and its [OffsetMapping].
 */
data class TransformedText(
    val text: TextSpec,
    val offsetMapping: OffsetMapping
)
