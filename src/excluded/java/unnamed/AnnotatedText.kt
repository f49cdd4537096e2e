/*
 * Exposes a list of text parts as an API entry. Its value is the list itself, and its name joins
 * the parts' values after sorting them by value.
 */
package unnamed

class AnnotatedText(val text: List<TextPart>) : ApiEntry() {
    override fun getName(): String {
        val builder = StringBuilder()
        // Sorting makes the name independent of input order: parts with values b and a both give
        // the name ab.
        val sortedTags = text.sortedWith { tag1, tag2 ->
            compareValues(tag1.value, tag2.value)
        }
        for (annotatedTag in sortedTags) {
            builder.append(annotatedTag.value)
        }
        return builder.toString()
    }

    override val info: ApiEntry.Info
        get() = INFO

    override val value: Any
        get() = text

    companion object {
        val INFO = ApiEntry.Info(ApiVersions.EmvContinuationConfig.V_1, null, UniqueKind.UNIQUE)
    }
}
