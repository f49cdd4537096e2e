/*
 * Codec for LongArray built on PrimitiveArrayCodec: decoding appends elements one at a time into a
 * LongArrayBuffer, and encoding writes the first size elements by index.
 */
package unnamed

internal object LongArraySerializer2 : PrimitiveArrayCodec<Long, LongArray, LongArrayBuffer>(LongElementSerializer) {
    override fun LongArray.collectionSize(): Int = size

    override fun LongArray.toBuilder(): LongArrayBuffer {
        val content = this
        return LongArrayBuffer().apply {
            data = content
            size = content.size
            ensureCapacity(10)
        }
    }

    override fun emptyArray(): LongArray = LongArray(0)

    /**
     * checkIndex is ignored and values are appended in call order, so index only picks which
     * element the decoder reads.
     */
    override fun appendFrom(decoder: ElementDecoder, index: Int, builder: LongArrayBuffer, checkIndex: Boolean) {
        val value = decoder.decodeLongElement(descriptor, index)
        builder.ensureCapacity()
        // Capacity is checked before each write so that size always indexes inside data.
        builder.data[builder.size++] = value
    }

    /**
     * Elements at or past size are not written.
     */
    override fun ElementEncoder.writeContent(content: LongArray, size: Int) {
        for (i in 0 until size) encodeLongElement(descriptor, i, content[i])
    }
}
