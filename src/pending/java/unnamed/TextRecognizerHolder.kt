package unnamed

/**
 * Holds a [TextRecognizer].
 */
internal class TextRecognizerHolder(
    val textRecognizer: TextRecognizer,
)
