/*
 * Serializes a JsonArray as a list of JSON elements, handing both directions to
 * ListSerializer(JsonElementSerializer) once ByteCodec has checked the encoder or decoder. The
 * nested descriptor reports list kind under a fixed serial name, passes element index and
 * descriptor lookups to the delegate list's descriptor, and names each element by its position.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray

public object JsonArraySerializer : KSerializer<JsonArray> {
    private object JsonArrayDescriptor : SerialDescriptor {
        override val serialName: String = "kotlinx.serialization.json.JsonArray"
        private val delegateDescriptor = ListSerializer(JsonElementSerializer).descriptor

        override fun getElementIndex(name: String) = delegateDescriptor.getElementIndex(name)
        /**
         * Names are positions, so index 3 is named "3".
         */
        override fun getElementName(index: Int) = index.toString()
        override fun getElementAnnotations(index: Int): List<Annotation> {
            // The delegate's result is discarded, and every element reports no annotations.
            delegateDescriptor.getElementAnnotations(index)
            return emptyList()
        }
        override fun getElementDescriptor(index: Int) = delegateDescriptor.getElementDescriptor(index)
        override fun isElementOptional(index: Int): Boolean {
            delegateDescriptor.isElementOptional(index)
            return false
        }

        override val annotations: List<Annotation> = emptyList()
        /**
         * One element slot, as in a list descriptor's single element type.
         */
        override val elementsCount: Int = 1
        override val isNullable: Boolean = false
        override val isInline: Boolean = false
        override val kind: SerialKind = StructureKind.LIST
    }

    override val descriptor: SerialDescriptor = JsonArrayDescriptor

    override fun serialize(encoder: Encoder, value: JsonArray) {
        ByteCodec.verifyEncoder(encoder)
        ListSerializer(JsonElementSerializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonArray {
        ByteCodec.verifyDecoder(decoder)
        // The decoded elements are wrapped in a new JsonArray.
        return JsonArray(ListSerializer(JsonElementSerializer).deserialize(decoder))
    }
}
