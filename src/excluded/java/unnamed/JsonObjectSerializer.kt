/*
 * Serializes a JSON object value as a map from string keys to JSON elements, checking the encoder
 * or decoder through ByteCodec and then delegating to a MapSerializer built on each call. The
 * private descriptor reports the JsonObject serial name and MAP kind, and forwards element queries
 * to the matching map descriptor.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JsonObjectSerializer : KSerializer<JsonObjectValue2> {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun serialize(encoder: Encoder, value: JsonObjectValue2) {
        ByteCodec.verifyEncoder(encoder)
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonObjectValue2 {
        ByteCodec.verifyDecoder(decoder)
        return JsonObjectValue2(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
    }

    // Describes a JSON object as a map of string keys to JSON elements.
    private object JsonObjectDescriptor : SerialDescriptor {
        /**
         * Built once and reused by every element query below.
         */
        private val mapDescriptor: SerialDescriptor =
            MapSerializer(String.serializer(), JsonElementSerializer).descriptor

        /**
         * The serial name matches the kotlinx.serialization.json JsonObject class name.
         */
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
        override val kind: SerialKind get() = StructureKind.MAP

        /**
         * A map descriptor has two elements, the key at index 0 and the value at index 1, and
         * getElementName returns that index as text.
         */
        override val elementsCount: Int = 2

        override fun getElementName(index: Int): String = index.toString()

        /**
         * Delegated so that lookup by name follows the map descriptor's own rules.
         */
        override fun getElementIndex(name: String): Int = mapDescriptor.getElementIndex(name)

        override fun getElementAnnotations(index: Int): List<Annotation> = mapDescriptor.getElementAnnotations(index)

        override fun getElementDescriptor(index: Int): SerialDescriptor = mapDescriptor.getElementDescriptor(index)

        override fun isElementOptional(index: Int): Boolean = mapDescriptor.isElementOptional(index)

        /**
         * The descriptor is never nullable and never inline, and it carries no annotations of its
         * own.
         */
        @ExperimentalSerializationApi
        override val isNullable: Boolean get() = false

        override val isInline: Boolean get() = false

        override val annotations: List<Annotation> get() = emptyList()
    }
}
