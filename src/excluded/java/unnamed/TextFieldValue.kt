/*
 * Immutable text field state: annotated text, a selection and an optional composition range. Both
 * ranges go through I91.h together with the text length at construction. The String constructor
 * and both copy overloads route through the primary constructor, so every instance gets the same
 * processing. equals and hashCode cover all three fields.
 */
package unnamed

class TextFieldValue(
    text: AnnotatedString,
    selection: TextRange,
    composition: TextRange?,
) {
    val text: AnnotatedString = text
    val selection: TextRange = I91.h(text.text.length, selection)

    val composition: TextRange? = composition?.let {
        I91.h(text.text.length, it)
    }

    constructor(text: String = "", selection: TextRange = TextRange.Zero, composition: TextRange? = null)
        : this(AnnotatedString(text), selection, composition)

    fun copy(
        text: AnnotatedString = this.text,
        selection: TextRange = this.selection,
        composition: TextRange? = this.composition,
    ): TextFieldValue {
        return TextFieldValue(text, selection, composition)
    }

    /**
     * Keeps the current composition even though the text may change; the primary constructor
     * reprocesses it against the new text length.
     */
    fun copy(text: String, selection: TextRange = this.selection): TextFieldValue {
        return TextFieldValue(text, selection, composition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        return selection == other.selection && composition == other.composition && text == other.text
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextFieldValue(text='$text', selection=$selection, composition=$composition)"
    }
}
