/*
 * Serializes a ULongArrayCollection element by element as Longs through the vX1 base, with
 * LongArrayCollector as the growable builder used while decoding.
 */
package unnamed

public class eT2(
    primitiveSerializer: g71<Long>,
) : vX1<Long, ULongArrayCollection, LongArrayCollector>(primitiveSerializer) {
    override fun collectionSize(collection: ULongArrayCollection): Int = collection.storage.size

    override fun toBuilder(collection: ULongArrayCollection): LongArrayCollector {
        val storage = collection.storage
        val builder = LongArrayCollector()
        // The builder takes the collection's own array and its position is set to the array's
        // size, so later reads append after the existing elements.
        builder.buffer = storage
        builder.position = storage.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): ULongArrayCollection = ULongArrayCollection(LongArray(0))

    override fun readElement(
        decoder: ElementDecoder,
        index: Int,
        builder: LongArrayCollector,
        checkIndex: Boolean,
    ) {
        // Decodes the Long at index, calls growIfFull on the builder, then stores the value at
        // position and advances position by one.
        val element = decoder.decodeInlineElement(descriptor, index).decodeLong()
        ArrayBuilderSupport.growIfFull(builder)
        builder.buffer[builder.position++] = element
    }

    override fun writeElements(
        encoder: ProtoFieldWriter,
        content: ULongArrayCollection,
        size: Int,
    ) {
        for (i in 0..<size) {
            encoder.getFieldAccessor(descriptor, i).writeLong(content.storage[i])
        }
    }

    public companion object {
        @JvmField
        public val instance: eT2 = eT2(fT2.C)
    }
}
