/*
 * Reads primitives, strings, enums and serializable values from an encoded source, and
 * beginStructure hands composite values to an ElementDecoder.
 */
package unnamed

interface ValueDecoder {
    fun decodeInlineElement(descriptor: StructureDescriptor): ValueDecoder
    fun beginStructure(descriptor: StructureDescriptor): ElementDecoder
    fun decodeBoolean(): Boolean
    fun decodeByte(): Byte
    fun decodeShort(): Short
    fun decodeInt(): Int
    fun decodeLong(): Long
    fun decodeFloat(): Float
    fun decodeDouble(): Double
    fun decodeChar(): Char
    fun decodeString(): String
    fun <T> decodeSerializableValue(deserializer: DecodingStrategy<out T>): T
    fun decodeNotNullMark(): Boolean

    fun decodeEnum(enumDescriptor: StructureDescriptor): Int
}
