/*
 * Declares field-level encoding operations, each addressed by a descriptor and an element index:
 * primitive and string writes, object writes with a serializer, presence checks, clearing and
 * access to a per-element encoder.
 */
package unnamed

interface ProtoFieldWriter {
    public fun clear(descriptor: FieldDescriptor)
    public fun getFieldAccessor(descriptor: ElementDescriptor, index: Int): ValueEncoder
    public fun hasField(descriptor: FieldDescriptor, index: Int): Boolean
    public fun writeBoolean(descriptor: FieldDescriptor, index: Int, value: Boolean)
    /**
     * Byte, char, float and short writes take an ElementDescriptor, while the others take a
     * FieldDescriptor.
     */
    public fun writeByte(descriptor: ElementDescriptor, index: Int, value: Byte)
    public fun writeChar(descriptor: ElementDescriptor, index: Int, value: Char)
    public fun writeDouble(descriptor: FieldDescriptor, index: Int, value: Double)
    public fun writeFloat(descriptor: ElementDescriptor, index: Int, value: Float)
    public fun writeLong(descriptor: FieldDescriptor, index: Int, value: Long)
    /**
     * Unlike the other writers, this one takes the value first and the descriptor last.
     */
    public fun writeMessage(value: Int, index: Int, descriptor: FieldDescriptor)
    public fun writeShort(descriptor: ElementDescriptor, index: Int, value: Short)
    public fun writeString(descriptor: FieldDescriptor, index: Int, value: String)
    public fun <T> writeObject(descriptor: FieldDescriptor, index: Int, serializer: ValueSerializer, value: T?)
    public fun <T> writeObjectWithType(descriptor: FieldDescriptor, index: Int, serializer: ValueSerializer, value: T?)
}
