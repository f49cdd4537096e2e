/*
 * Holds an element of unrecognised type as its tag and raw bytes. Equality and hashing cover tag,
 * bytes and logger, and toString prints the tag number and the bytes in hex.
 */
package unnamed

import unnamed.ByteString.Companion.toByteString

class UnspecifiedValue(
    private val tag: Tag3,
    private val value: ValueBytes,
    private val logger: DateFormatter,
    ) : ElementEncoding() {

    override fun getContent(): ValueBytes {
        return value
    }

    override fun getTag(): Tag3 {
        return tag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnspecifiedValue) return false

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
        // Bytes are copied into an array to be hex-encoded, so a tag number 5 with bytes 01 FF
        // prints as UNSPECIFIED(5) followed by 0x and those two bytes in hex.
        return "UNSPECIFIED(${tag.number}) 0x${value.toList().toByteArray().toByteString().hex()}"
    }
}
