/*
 * Serializes a byte-array wrapper as a primitive array by writing each byte as its own element.
 * Reading decodes one byte at a time and appends it to a growable builder that starts from the
 * wrapper's own buffer.
 */
package unnamed

class ByteArraySerializer(typeSerial: WireFieldEncoder) :
    PrimitiveArraySerializer<ByteArrayWrapper, ByteBuilder, UByte>(typeSerial) {

    override fun ByteArrayWrapper.collectionSize(): Int = buffer.size

    /**
     * The builder takes over the wrapper's array, so later appends land in that same storage until
     * the builder grows.
     */
    override fun ByteArrayWrapper.toBuilder(): ByteBuilder {
        val bytes = buffer
        return ByteBuilder().apply {
            buffer = bytes //avoid bytes copying
            // Position sits at the end of the existing bytes, so decoded bytes are appended after
            // them; for a 3-byte buffer the next byte goes to index 3.
            position = bytes.size
            ensureCapacity(10)
        }
    }

    override fun emptyContent(): ByteArrayWrapper {
        return ByteArrayWrapper(ByteArray(0))
    }

    override fun writeContentElements(encoder: ProtoFieldWriter, collection: ByteArrayWrapper, size: Int) {
        val bytes: ByteArray = collection.buffer

        // Only the first size bytes are written; the caller's count is used, not the buffer
        // length.
        for (i in 0 until size) {
            encoder.getFieldAccessor(descriptor, i).writeByte(bytes[i])
        }
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ByteBuilder, checkIndex: Boolean) {
        val value = decoder.decodeInlineElement(descriptor, index).decodeByte()
        // Capacity is checked before every write because the store goes to the current position
        // and only then advances it.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    companion object {
        @JvmField
        val INSTANCE = ByteArraySerializer(UByteSerializer.instance)
    }
}
