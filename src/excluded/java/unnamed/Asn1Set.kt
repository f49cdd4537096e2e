/*
 * Holds an ASN.1 SET or SEQUENCE as a tag plus raw content bytes, and parses the child elements
 * only when they are first needed. Each child is found by reading its header, working out its
 * total length and parsing just that slice. Equality and hashing cover the tag, content and logger
 * but not the parsed elements.
 */
package unnamed

class Asn1Set(
    override val tag: Tag3,
    override val content: ValueBytes,
    val logger: MiscUtils,
) : ElementEncoding() {

    /**
     * Walks the content from front to back and advances by each element's header length plus
     * content length. For example, with 10 content bytes and a first header of 2 plus content of
     * 3, the slice is [0,5) and the next pass starts at offset 5. Empty content yields an empty
     * list.
     */
    val lazyElements: Lazy<List<ElementEncoding>> =
        lazy {
            val elements: MutableList<ElementEncoding> = ArrayList<ElementEncoding>()
            var offset = 0
            while (true) {
                val value: ValueBytes =
                    content
                if (offset >= value.size) {
                    break
                }
                val fullRemainder: ValueBytes =
                    content
                val subContent: ValueBytes =
                    fullRemainder.slice(
                        offset,
                        fullRemainder.size,
                    )
                // The header is read from the whole remainder, and the sizes it reports decide how
                // much of that remainder belongs to this element.
                val elemHeaderInfo =
                    ElementParser.readHeader(
                        subContent,
                        logger,
                    )
                val elemHeaderSize: Int = elemHeaderInfo.headerLength
                val elemContentSize: Int = elemHeaderInfo.contentLength
                val elementSize: Int = elemHeaderSize + elemContentSize
                elements.add(
                    ElementParser.parse(
                        subContent.slice(0, elementSize),
                        logger,
                    ),
                )
                offset += elementSize
            }
            elements
        }

    val elements: List<ElementEncoding>
        get() = lazyElements.value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Asn1Set) {
            return false
        }
        val other2: Asn1Set = other
        return if (tag != other2.tag) {
            false
        } else if (content != other2.content) {
            false
        } else if (logger != other2.logger) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // Gives (tag*31 + content)*31 + logger, combining the same three fields that equals
        // compares.
        return logger.hashCode() + ((content.hashCode() + (tag.hashCode() * 31)) * 31)
    }

    override fun toString(): String {
        // Tag number 16 is labelled SEQUENCE and every other tag is labelled SET. Reading elements
        // here triggers the lazy parse.
        val typeName: String = if (tag.isTagNumber(16)) "SEQUENCE" else "SET"
        val sb: StringBuilder = StringBuilder(typeName)
        sb.append(" (")
            .append(elements.size)
            .append(" elem)")
            .append(IndentText.indent(elements.joinToString(separator = "\n", prefix = "\n", transform = Asn1ToStringMapper), "  "))
        return sb.toString()
    }

    private object Asn1ToStringMapper : (ElementEncoding) -> String {
        override operator fun invoke(m: ElementEncoding): String {
            return m.toString()
        }
    }
}
