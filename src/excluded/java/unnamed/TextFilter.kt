package unnamed

/**
 * Transforms annotated text for display; Defaults holds one shared PolicyFilterFactory.
 */
interface TextFilter {

    fun filter(text: AnnotatedString): TransformedText

    object Defaults {

        @JvmField
        val factory = PolicyFilterFactory()
    }
}
