/*
 * Serializes the JSON element hierarchy rooted at PolymorphicSerializableBase. Reading goes
 * through ByteCodec's JSON decoder, which builds the element tree directly. Writing picks one of
 * three concrete serializers by runtime type.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
object JsonElementSerializer : KSerializer<PolymorphicSerializableBase> {
    /**
     * Sealed polymorphic descriptor under the JsonElement name, with no type parameters and its
     * contents set up by MultiCaseFunction(6).
     */
    private val elementDescriptor = buildSerialDescriptor(
        "kotlinx.serialization.json.JsonElement", PolymorphicKind.SEALED, *emptyArray(), builder = MultiCaseFunction(6)
    )

    override val descriptor: SerialDescriptor
        get() = elementDescriptor

    override fun deserialize(decoder: Decoder): PolymorphicSerializableBase {
        return ByteCodec.asJsonDecoder(decoder).decodeJsonElement()
    }

    override fun serialize(encoder: Encoder, value: PolymorphicSerializableBase) {
        ByteCodec.asJsonEncoder(encoder)
        // Sends text, object and array values to their own serializers.
        when (value) {
            is SerializableText -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObjectValue2 -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArrayValue -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }
}
