/*
 * Both the cn2 annotation and companion serializer() point at JsonElementSerializer.
 */
package unnamed

@cn2(with = JsonElementSerializer::class)
sealed class PolymorphicSerializableBase {

    companion object {
        fun serializer(): KSerializer<PolymorphicSerializableBase> = JsonElementSerializer
    }
}
