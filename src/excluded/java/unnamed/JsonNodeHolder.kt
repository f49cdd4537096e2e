package unnamed

/**
 * A decoder that also exposes its Serializer and the root element being decoded.
 */
interface JsonNodeHolder : ValueDecoder, ElementDecoder {
    val json: Serializer
    val rootElement: PolymorphicSerializableBase
}
