package unnamed

import com.google.mlkit.vision.text.TextRecognizer

/**
 * Holds a [TextRecognizer].
 */
internal class TextRecognizerHolder(
    val textRecognizer: TextRecognizer,
)
