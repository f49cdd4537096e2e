/*
 * Encodes and decodes a UShortArray as shorts by working on its backing ShortArray. Decoding
 * appends each element to a ShortArrayBuilder through readElement, encoding walks the storage in
 * serializeContent, and Instance wraps the UShort element serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

/**
 * Serializer for UShortArray
 */
class ShortArraySerializer2(kSerializer: KSerializer<Short>) :
    PrimitiveArraySerializer(kSerializer) {
    override fun readElement(decoder: ElementDecoder, index: Int, builder: Any, checkIndex: Boolean) {
        val arrayBuilder: ShortArrayBuilder = builder as ShortArrayBuilder
        val value = decoder.decodeInlineElement(descriptor, index).decodeShort()
        // Capacity is ensured before the array is read, since storage needs room at index size for
        // the write below.
        ArrayBuilderSupport.ensureCapacity(arrayBuilder)
        val storage: ShortArray = arrayBuilder.array
        val position = arrayBuilder.size
        arrayBuilder.size = position + 1
        storage[position] = value
    }

    override fun collectionSize(value: Any): Int {
        val storage: ShortArray = (value as UShortArray).storage
        return storage.size
    }

    override fun toBuilder(value: Any): Any {
        val storage: ShortArray = (value as UShortArray).storage
        val arrayBuilder: ShortArrayBuilder = ShortArrayBuilder()
        // The builder starts out sharing the value's own storage array, with size equal to its
        // length.
        arrayBuilder.array = storage
        arrayBuilder.size = storage.size
        arrayBuilder.ensureCapacity(10)
        return arrayBuilder
    }

    override fun empty(): Any {
        val array = ShortArray(0)
        return UShortArray(array)
    }

    override fun serializeContent(encoder: ProtoFieldWriter, value: Any, size: Int) {
        val storage: ShortArray = (value as UShortArray).storage
        // Writes only the first size elements; a size of 0 gives the empty range 0..-1.
        for (i in 0..size-1) {
            encoder.getFieldAccessor(descriptor, i).encodeShort(storage[i])
        }
    }

    companion object {
        val Instance: ShortArraySerializer2 = ShortArraySerializer2(UShortSerializer.instance)
    }
}
