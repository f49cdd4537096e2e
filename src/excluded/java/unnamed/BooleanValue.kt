/*
 * Wraps a decoded boolean element, keeping its tag and raw bytes; logger is only a constructor
 * argument and is not stored.
 */
package unnamed

class BooleanValue(
    private val tag: Tag3,
    private val value: ValueBytes,
    logger: DateFormatter
) : ElementEncoding() {

    /**
     * Computed on first toString: true if any byte is nonzero, so an empty value reads as false.
     */
    private val lazyValue by lazy {
        try {
            value.any { it.toInt() != 0 }
        } catch (e: ArrayIndexOutOfBoundsException) {
            throw IllegalStateException("End of input reached before message was fully decoded", e)
        }
    }

    override fun getContent(): ValueBytes {
        return value
    }

    override fun getTag(): Tag3 {
        return tag
    }

    override fun toString(): String {
        return "BOOLEAN $lazyValue"
    }
}
