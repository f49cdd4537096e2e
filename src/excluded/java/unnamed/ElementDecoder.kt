/*
 * Contract for reading a structure one element at a time. Each decode call takes a descriptor plus
 * the element index i and returns that element as a primitive, a string, an inline decoder or a
 * serialized value.
 */
package unnamed

interface ElementDecoder {
    /**
     * Returns the size of the collection described by serialDescriptor.
     */
    fun decodeCollectionSize(serialDescriptor: SerialDescriptor): Int

    fun getDecoder(): Decoder

    fun decodeBooleanElement(serialDescriptor: SerialDescriptor, i: Int): Boolean

    fun decodeByteElement(descriptor: ElementDescriptor, i: Int): Byte

    fun decodeCharElement(descriptor: ElementDescriptor, i: Int): Char

    fun <T> decodeNullableSerializableElement(serialDescriptor: SerialDescriptor, i: Int, polymorphicSerializer: PolymorphicSerializer<out T>, obj: T): T

    fun decodeDoubleElement(serialDescriptor: SerialDescriptor, i: Int): Double

    fun decodeFloatElement(descriptor: ElementDescriptor, i: Int): Float

    fun decodeIntElement(serialDescriptor: SerialDescriptor, i: Int): Int

    /**
     * Returns a ValueDecoder for the element instead of a finished value.
     */
    fun decodeInlineElement(descriptor: ElementDescriptor, i: Int): ValueDecoder

    fun decodeLongElement(serialDescriptor: SerialDescriptor, i: Int): Long

    fun decodeShortElement(descriptor: ElementDescriptor, i: Int): Short

    fun decodeStringElement(serialDescriptor: SerialDescriptor, i: Int): String

    /**
     * The result type T comes from the given serializer, and obj is passed along with it.
     */
    fun <T> decodeSerializableElement(serialDescriptor: SerialDescriptor, i: Int, polymorphicSerializer: PolymorphicSerializer<out T>, obj: T): T

    /**
     * Closes the structure described by serialDescriptor.
     */
    fun endStructure(serialDescriptor: SerialDescriptor)
}
