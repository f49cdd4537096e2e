/*
 * Holds one decoded element as its tag and raw content bytes, served through the ElementEncoding
 * getters. Equality and hashing cover the tag, the bytes and the logger.
 */
package unnamed

class BitStringValue(
    private val tag: Tag3,
    private val value: ValueBytes,
    private val logger: DateFormatter
    ) : ElementEncoding() {

    override fun getContent(): ValueBytes {
        return value
    }

    override fun getTag(): Tag3 {
        return tag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitStringValue) return false

        if (tag != other.tag) return false
        if (value != other.value) return false
        if (logger != other.logger) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + logger.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only the fixed type name; the content bytes never appear here.
        return "BIT STRING"
    }
}
