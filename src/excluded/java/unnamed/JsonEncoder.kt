/*
 * Encodes a value into a tree element by letting the encoder's callback store the result; the
 * callback must have run before the lateinit result is read.
 */
package unnamed

public object JsonEncoder {
    @JvmStatic
    public fun <T> encodeToJsonElement(
        json: Serializer,
        value: T,
        serializer: g71
    ): PolymorphicSerializableBase {
        lateinit var result: PolymorphicSerializableBase
        JsonTreeObjectEncoder(json) { result = it }.map(serializer, value)
        return result
    }
}
